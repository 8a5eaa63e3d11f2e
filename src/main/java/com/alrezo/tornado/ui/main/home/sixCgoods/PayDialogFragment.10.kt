package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.ViewModel
import com.alrezo.tornado.model.bean.WXpayContentModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.utils.ResponseError

// This file shows part of the class PayDialogFragment: its callbacks interface and the
// nested view model whose suspend functions send the payment requests and unwrap the results.
// Members used here, declared in other parts:
//   companion object
class PayDialogFragment : BaseDialogFragment<PayDialogFragment.Callbacks>() {
    /**
     * Callers are told of success through onPaySuccess.
     */
    interface Callbacks : BaseDialogFragment.Callbacks {
        fun onPaySuccess()
        override fun onDialogDismiss()
    }

    /**
     * Each function sends one payment request and folds the outcome into a Result: success carries
     * the response content, failure carries the exception.
     */
    class MyViewModel : ViewModel() {

        /**
         * Content is returned as a String for the ZFB variants and as WXpayContentModel for the WX
         * variants.
         */
        suspend fun payAuthZFB(authType: Int): Result<String> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            // The outer try turns every exception, including the ApiException thrown below, into
            // Result.failure, so this function never throws to the caller.
            return try {

                // Transport and parsing failures are rewrapped as ApiException carrying the
                // ResponseError.handle message, so callers see one exception type for both network
                // and business errors.
                val model = try {
                    fengAppService.payAuthZFB(authType)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    // With errCodes empty, every "fail" result takes the else branch and becomes a
                    // failure; adding a code here makes that response return its content as
                    // success.
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                // Any result other than "fail" is treated as success, and content is passed on
                // without a null or empty check.
                Result.success(model.content)
            } catch (e: Throwable) {
                // The stack trace is printed before wrapping, so the failure is logged even if the
                // caller ignores the Result.
                e.printStackTrace()
                Result.failure(e)
            }
        }
        /**
         * This follows the same unwrapping rules as payAuthZFB.
         */
        suspend fun payAuthWX(authType: Int): Result<WXpayContentModel> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {

                val model = try {
                    fengAppService.payAuthWX(authType)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
        /**
         * Keyed by order number instead of auth type, with the same unwrapping rules.
         */
        suspend fun payRewardZfb(orderNo:String): Result<String> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {
                val model = try {
                    fengAppService.payRewardZfb(orderNo)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
        suspend fun payRewardWx(orderNo:String): Result<WXpayContentModel> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {

                val model = try {
                    fengAppService.payRewardWx(orderNo)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }

        /**
         * The same unwrapping rules apply, and the content is returned as a String.
         */
        suspend fun payEinsteinZfb(orderNo:String): Result<String> {
            // Error codes that still count as success when the result is "fail"
            val errCodes = intArrayOf()

            return try {
                val model = try {
                    fengAppService.payEinsteinZfb(orderNo)
                } catch (e: Throwable) {
                    throw ApiException(ResponseError.handle(e))
                }
                //业务上的成功分两种
                if (model.result == "fail") {
                    when {
                        errCodes.contains(model.errCode) -> {
                        }
                        else -> throw ApiException(model.error)
                    }
                }
                Result.success(model.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
    }


}
