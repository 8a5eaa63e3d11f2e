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

    class MyViewModel : ViewModel() {

        // Request errors and "fail" responses are turned into a failed Result.
        suspend fun checkUserIsExistPaypwd(): Result<Boolean> = runCatching {
            // The inner runCatching catches only the request itself, so transport failures become
            // an ApiException carrying ResponseError.handle's result; repair() then runs outside
            // it, so its own failure reaches the outer runCatching unwrapped.
            runCatching {
                fengAppService.checkUserIsExistPaypwd()
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.repair().content
        }.onFailure {
            // The failure is only printed here; it is still returned inside the Result for the
            // caller to handle.
            it.printStackTrace()
        }

        suspend fun isPay(mergeWeikuanOrderNo : String?, mergeUnionOrderNo: String?, mergeOrderNo: String?, orderNo : String?, keyID: String?, authID: String?, otherType: String?): Result<String> = runCatching {
            // Any of these order numbers may be null; they are forwarded as given, with no check
            // that at least one is set.
            runCatching { fengAppService.isPay(mergeWeikuanOrderNo, mergeUnionOrderNo, mergeOrderNo, orderNo, keyID, authID, otherType) }
                .getOrElse { throw ApiException(ResponseError.handle(it)) }
                .repair().content
        }.onFailure {
            it.printStackTrace()
        }

        suspend fun payCartOrderWx(unionOrderNo: String?): Result<WXpayContentModel> = runCatching {
            // Same wrapping as checkUserIsExistPaypwd: request errors become ApiException, and the
            // content is unwrapped only after repair().
            runCatching {
                fengAppService.payCartOrderWx(unionOrderNo)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.repair().content
        }.onFailure {
            it.printStackTrace()
        }

        suspend fun payCartOrderZfb(unionOrderNo: String?): Result<String> = runCatching {
            runCatching {
                fengAppService.payCartOrderZfb(unionOrderNo)
            }.getOrElse {
                throw ApiException(ResponseError.handle(it))
            }.repair().content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
