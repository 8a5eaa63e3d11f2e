package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.utils.ResponseError

class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {
    interface Callbacks : BaseDialogFragment.Callbacks {
        override fun onDialogDismiss()

        fun onPaySuccess()
    }


    /**
     * Every method follows the same pattern: call the service, wrap failures, then check the
     * result field.
     */
    class MyViewModel : ViewModel() {
        /**
         * 尾款支付宝支付接口
         *
         * @param mergeOrderNo 合并订单号
         */

        suspend fun payWeikuanZfb(mergeOrderNo: String): Result<String> = runCatching {
            // runCatching also catches the rethrown ApiException, so this method never throws;
            // failures come back as a failed Result and their stack trace is printed first.
            val model = try {
                fengAppService.payWeikuanZfb(mergeOrderNo)
            } catch (err: Throwable) {
                // Transport and parse failures are turned into ApiException with the message from
                // ResponseError.handle, so callers see one exception type for network and server
                // errors.
                throw ApiException(ResponseError.handle(err))
            }
            // An empty errCode list means the second check never passes, so only result == "fail"
            // throws; any other result, including null, returns content.
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }

        /**
         * Returns the WeChat pay content for the merged order; a "fail" result becomes a failed
         * Result carrying model.error.
         */
        suspend fun fullPayMoneyWX(mergeOrderNo: String): Result<WXpayContentModel> = runCatching {
            val model = try {
                fengAppService.fullPayMoneyWX(mergeOrderNo)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }

        suspend fun fullPayMoneyZFB(mergeOrderNo: String): Result<String> = runCatching {
            val model = try {
                fengAppService.fullPayMoneyZFB(mergeOrderNo)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }

        /**
         * 企业推广缴费微信
         */
        suspend fun payAdWX(
            keyID: Int
        ): Result<WXpayContentModel> = runCatching {
            // keyID is passed to the service unchanged; the same failure rules apply as for the
            // order payments above.
            val model = try {
                fengAppService.payAdWX(keyID)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }

        /**
         * 企业推广支付宝
         */
        suspend fun payAdZFB(
            keyID: Int
        ): Result<String> = runCatching {
            val model = try {
                fengAppService.payAdZFB(keyID)
            } catch (err: Throwable) {
                throw ApiException(ResponseError.handle(err))
            }
            if (!(model.result == "fail") || model.errCode in intArrayOf()) {
                model.content
            } else throw ApiException(model.error)
        }.apply { exceptionOrNull()?.printStackTrace() }
    }
}
