package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.AbsBaseModel
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.utils.ResponseError

/**
 * The Callbacks type parameter ties this dialog to hosts that handle both dismissal and a
 * successful payment.
 */
class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {
    interface Callbacks : BaseDialogFragment.Callbacks {
        override fun onDialogDismiss()

        fun onPaySuccess()
    }

    // Each call wraps the API response in a Result; a "fail" response whose errCode
    // is not in the listed codes becomes an ApiException.
    class MyViewModel() : ViewModel() {

        suspend fun openShopMoneyPayWX(
                merchantId: Int, orderNo: String
        ): Result<WXpayContentModel?> {
            return runCatching {
                fengAppService.openShopMoneyPayWX(merchantId, orderNo)
            }.let {
                // The second runCatching catches the ApiException thrown inside it, so these
                // methods return a failed Result instead of throwing; only failures are printed.
                runCatching {
                    // A network or parsing failure from the first runCatching is rethrown as an
                    // ApiException carrying the message from ResponseError.handle, so callers see
                    // a single exception type.
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    it.getOrThrow().apply {
                        // intArrayOf() is empty, so every "fail" response throws here; add an
                        // errCode to the array to let that response reach the caller as a success.
                        if (result == "fail" && errCode !in intArrayOf()) {
                            throw ApiException(error)
                        }
                    }.content
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }


        suspend fun openShopMoneyPayZFB(
                merchantId: Int, orderNo: String
        ): Result<String?> {
            return runCatching {
                fengAppService.openShopMoneyPayZFB(merchantId, orderNo)
            }.let {
                runCatching {
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    it.getOrThrow().apply {
                        if (result == "fail" && errCode !in intArrayOf()) {
                            throw ApiException(error)
                        }
                    }.content
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }

        /**
         * payPwd is passed straight to the service; nothing here checks it before sending.
         */
        suspend fun openShopMoneyPayNJF(merchantId: Int, orderNo: String, payPwd: String): Result<AbsBaseModel<String>> {
            return runCatching {
                fengAppService.openShopMoneyPayNJF(merchantId, orderNo, payPwd)
            }.let {
                runCatching {
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    // errCode 1028 is returned to the caller in the model instead of failing
                    it.getOrThrow().apply {
                        // With errCode 1028 the whole model is returned, not just content, so the
                        // caller must check result and errCode itself.
                        if (result == "fail" && errCode !in intArrayOf(1028)) {
                            throw ApiException(error)
                        }
                    }
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }

        suspend fun qiYeRenZhengPayWX(merchantId: Int, orderNo: String): Result<WXpayContentModel?> {
            return runCatching {
                fengAppService.qiYeRenZhengPayWX(merchantId, orderNo)
            }.let {
                runCatching {
                    it.exceptionOrNull()?.let { throwable ->
                        throw ApiException(ResponseError.handle(throwable))
                    }

                    it.getOrThrow().apply {
                        if (result == "fail" && errCode !in intArrayOf()) {
                            throw ApiException(error)
                        }
                    }.content
                }.onFailure { throwable -> throwable.printStackTrace() }
            }
        }
    }
}
