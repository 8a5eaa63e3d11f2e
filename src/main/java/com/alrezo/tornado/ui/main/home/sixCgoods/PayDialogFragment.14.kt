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

        /**
         * 支付成功
         */
        fun onPaySuccess()

        override fun onDialogDismiss()

    }

    class MyViewModel : ViewModel() {
        /**
         * 微信支付
         *
         * @param orderNo 订单号
         */
        suspend fun authNongYeBaoXianPayWX(orderNo: String): Result<WXpayContentModel> {
            return kotlin.runCatching {
                // Transport or parsing errors are rethrown as ApiException with a message from
                // ResponseError.handle, so the outer runCatching always yields that type for
                // network failures.
                val raw = kotlin.runCatching { fengAppService.authNongYeBaoXianPayWX(orderNo) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                // The exempt list is empty, so every "fail" response is turned into an
                // ApiException carrying raw.error.
                if (raw.result == "fail" && !intArrayOf().contains(raw.errCode)) throw ApiException(raw.error)
                raw.content

            }.onFailure {
                // Failures are only logged here; the Result still carries the exception to the
                // caller.
                it.printStackTrace()
            }
        }


        /**
         * 支付宝支付
         *
         * @param orderNo 订单号
         */
        suspend fun authNongYeBaoXianPayZFB(orderNo: String): Result<String> {
            return kotlin.runCatching {
                val raw = kotlin.runCatching { fengAppService.authNongYeBaoXianPayZFB(orderNo) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                if (raw.result == "fail" && !intArrayOf().contains(raw.errCode)) throw ApiException(raw.error)
                raw.content
            }.onFailure {
                it.printStackTrace()
            }
        }

        /**
         * 纳金符支付
         * 错误码 1028 不视为失败，整个响应交由调用方处理
         *
         * @param orderNo 订单号
         * @param payPwd 支付密码
         */

        suspend fun authNongYeBaoXianPayNJF(
            orderNo: String,
            payPwd: String
        ): Result<AbsBaseModel<String>> {
            return kotlin.runCatching {
                val raw = kotlin.runCatching { fengAppService.authNongYeBaoXianPayNJF(orderNo, payPwd) }
                    .getOrElse { throw ApiException(ResponseError.handle(it)) }
                // errCode 1028 is exempted, so a "fail" response with that code is returned whole
                // as a success and the caller must check result and errCode itself; any other
                // "fail" code becomes an ApiException.
                if (raw.result == "fail" && !intArrayOf(1028).contains(raw.errCode)) throw ApiException(
                    raw.error
                )

                // The whole model is returned, unlike the WX and ZFB calls, so the caller can read
                // result and errCode.
                raw
            }.onFailure {
                it.printStackTrace()
            }
        }

    }

    companion object {


    }

}
