package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.utils.ResponseError

class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {

    interface Callbacks : BaseDialogFragment.Callbacks {
        fun onPaySuccess()
        override fun onDialogDismiss()
    }

    class MyViewModel : ViewModel() {
        /**
         * runCatching turns every thrown error into Result.failure, so callers never get an
         * exception from these methods and must check the Result. onFailure only prints the stack
         * trace and passes the failure on unchanged.
         */
        suspend fun payOrderWx(mergeOrderNo: String): Result<WXpayContentModel> = runCatching {
            // Transport and parsing errors are rethrown as ApiException carrying the text from
            // ResponseError.handle, so callers see one exception type for both network and server
            // failures.
            val result = try {
                fengAppService.payOrderWx(mergeOrderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            // The exempt code list is empty, so every "fail" result becomes a failure whatever its
            // errCode. Adding a code to the array lets that response through and returns its
            // content.
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }

        /**
         * Same steps as payOrderWx, but the success content is a plain String rather than a
         * WXpayContentModel.
         */
        suspend fun payOrderZfb(mergeOrderNo: String): Result<String> = runCatching {
            val result = try {
                fengAppService.payOrderZfb(mergeOrderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }

        suspend fun payWeikuanWx(mergeOrderNo: String): Result<WXpayContentModel> = runCatching {
            val result = try {
                fengAppService.payWeikuanWx(mergeOrderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }

        /**
         * Takes a single orderNo rather than a mergeOrderNo; otherwise the same checks as the
         * other methods.
         */
        suspend fun payTuangroupWx(orderNo: String): Result<WXpayContentModel> = runCatching {
            val result = try {
                fengAppService.payTuangroupWx(orderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }

        suspend fun payTuangroupZfb(orderNo: String): Result<String> = runCatching {
            val result = try {
                fengAppService.payTuangroupZfb(orderNo)
            } catch (e: Throwable) {
                throw ApiException(ResponseError.handle(e))
            }
            if (result.result == "fail" && result.errCode !in intArrayOf()) {
                throw ApiException(result.error)
            }
            result.content
        }.onFailure { it.printStackTrace() }
    }

}
