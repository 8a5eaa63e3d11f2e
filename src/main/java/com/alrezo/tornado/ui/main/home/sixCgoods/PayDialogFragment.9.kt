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

        fun onPaySuccess()
    }

    // Requests payment data (deposit and agency payments) from the server; failures are
    // printed and returned as a failed Result.
    class MyViewModel : ViewModel() {
        /**
         * Each pay call follows the same steps: a transport failure is rethrown as an ApiException
         * built by ResponseError.handle, and a body with result "fail" is rethrown with its own
         * error text. Either way the caller gets a failed Result, never a thrown exception.
         */
        suspend fun payAdvDepositWx(): Result<WXpayContentModel> {
            // This list is empty, so every "fail" response becomes a failure. An error code added
            // here would let that response through, and its content would be returned as success.
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<WXpayContentModel>
                try {
                    model = fengAppService.payAdvDepositWx()
                } catch (t: Throwable) {
                    // Wrapping the error here means callers only ever see an ApiException, whether
                    // the request failed or the server answered "fail".
                    throw ApiException(ResponseError.handle(t))
                }
                // Only the exact string "fail" counts as an error. Any other result value, null
                // included, passes through and returns content unchecked.
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }
        suspend fun payAdvDepositZfb(): Result<String> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<String>
                try {
                    model = fengAppService.payAdvDepositZfb()
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }

        /**
         * The orderNo is passed to the service unchanged, and may be null.
         */
        suspend fun authAgencyPayWx(orderNo:String?): Result<WXpayContentModel> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<WXpayContentModel>
                try {
                    model = fengAppService.authAgencyPayWx(orderNo)
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }

        suspend fun authAgencyPayZfb(orderNo:String?): Result<String> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<String>
                try {
                    model = fengAppService.authAgencyPayZfb(orderNo)
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }

        suspend fun payEinsteinWx(orderNo:String?): Result<WXpayContentModel> {
            val ignoredErrCodes = intArrayOf()
            return runCatching {
                val model: AbsBaseModel<WXpayContentModel>
                try {
                    model = fengAppService.payEinsteinWx(orderNo)
                } catch (t: Throwable) {
                    throw ApiException(ResponseError.handle(t))
                }
                if (model.result == "fail" && !ignoredErrCodes.contains(
                        element = model.errCode) ) {
                    throw ApiException(model.error)
                }
                model.content
            }.onFailure { it.printStackTrace() }
        }

    }
}
