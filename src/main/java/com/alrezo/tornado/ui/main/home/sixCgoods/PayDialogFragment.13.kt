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
        fun onPaySuccess()

        override fun onDialogDismiss()
    }


    companion object {

    }


    // Runs the payment authorisation requests and wraps their outcomes in Result values.
    class MyViewModel : ViewModel() {
        // 征信类 NJF 支付（需支付密码）；errCode 1028 不视为失败，原样返回给调用方
        suspend fun authZhengXinPayNJF(orderNo: String, payPwd: String): Result<AbsBaseModel<String>> =
            runCatching {
                // The inner runCatching turns any transport or parsing error into an ApiException
                // with a handled message; the outer runCatching then catches that and any
                // server-side ApiException as a failed Result, so this method never throws to the
                // caller.
                runCatching { fengAppService.authZhengXinPayNJF(orderNo, payPwd) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf(
                            1028
                        )
                    ) {
                        // A "fail" with errCode 1028 skips this throw and comes back as a
                        // successful Result, so the caller must read errCode itself; that is why
                        // the whole model is returned rather than its content.
                        throw ApiException(it.error)
                    }
                    it
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                // Failures are only printed here; the Result still carries the exception to the
                // caller unchanged.
                exceptionOrNull()?.printStackTrace()
            }

        // 实地考察类 支付宝支付
        suspend fun authShiDiKaoChaPayZFB(orderNo: String): Result<String> =
            runCatching {
                runCatching { fengAppService.authShiDiKaoChaPayZFB(orderNo) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf()) {
                        throw ApiException(it.error)
                    }
                    it.content
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }

        // 实地考察类 微信支付
        suspend fun authShiDiKaoChaPayWX(orderNo: String): Result<WXpayContentModel> =
            runCatching {
                runCatching { fengAppService.authShiDiKaoChaPayWX(orderNo) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf()) {
                        throw ApiException(it.error)
                    }
                    it.content
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }

        // 实地考察类 NJF 支付（需支付密码）；errCode 1028 不视为失败，原样返回给调用方
        suspend fun authShiDiKaoChaPayNJF(orderNo: String, payPwd: String): Result<AbsBaseModel<String>> =
            runCatching {
                runCatching { fengAppService.authShiDiKaoChaPayNJF(orderNo, payPwd) }.fold(onSuccess = {
                    if (it.result == "fail" && it.errCode !in intArrayOf(1028)) {
                        throw ApiException(it.error)
                    }
                    it
                }, onFailure = { throw ApiException(ResponseError.handle(it)) })
            }.apply {
                exceptionOrNull()?.printStackTrace()
            }
    }
}
