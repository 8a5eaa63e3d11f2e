package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.utils.ResponseError

class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {

    interface Callbacks : BaseDialogFragment.Callbacks {
        override fun onDialogDismiss()

        /**
         * Called separately from onDialogDismiss, so a dismiss alone does not mean the payment
         * succeeded.
         */
        fun onPaySuccess()
    }

    /**
     * Calls the payment services. A request error or a "fail" result whose error code
     * is not in the ignored list is turned into an [ApiException].
     */
    class MyViewModel : ViewModel() {
        suspend fun qiYeRenZhengPayNJF(merchantId: Int, orderNo: String, payPwd: String): Result<AbsBaseModel<String>> {
            // Only errCode 1028 is let through as a success here. The other pay calls ignore
            // nothing.
            val ignoredCodes = intArrayOf(1028)
            return runCatching {
                val response = runCatching {
                    fengAppService.qiYeRenZhengPayNJF(merchantId, orderNo, payPwd)
                }
                // A thrown request error is first mapped by ResponseError.handle, so callers only
                // ever see an ApiException on failure, never the raw network exception.
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                // A "fail" result becomes an ApiException carrying the server's error text, unless
                // its errCode is in ignoredCodes. In that case the model is returned as a success
                // and the caller must check result itself.
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                model
            }.onFailure {
                it.printStackTrace()
            }
        }

        suspend fun qiYeRenZhengPayZFB(merchantId: Int, orderNo: String): Result<String> {
            // An empty list means every "fail" result throws.
            val ignoredCodes = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.qiYeRenZhengPayZFB(merchantId, orderNo)
                }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                // Only the content is returned, so result and errCode are not visible to the
                // caller.
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        suspend fun authZhengXinPayWX(orderNo: String): Result<WXpayContentModel> {
            val ignoredCodes = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.authZhengXinPayWX(orderNo)
                }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }


        suspend fun authZhengXinPayZFB(orderNo: String): Result<String> {
            val ignoredCodes = intArrayOf()
            return runCatching {
                val response = runCatching {
                    fengAppService.authZhengXinPayZFB(orderNo)
                }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && model.errCode !in ignoredCodes) throw ApiException(model.error)
                model.content
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
