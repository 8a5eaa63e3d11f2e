/*
 * Presenter that loads the current user's info through a remote source and reports the outcome to
 * the view. Its success path also hands the content to the shared FengViewModel before notifying
 * the view. The companion refresh bypasses the view and only updates FengViewModel from a
 * coroutine.
 */
package com.alrezo.tornado.presenter

import androidx.lifecycle.viewModelScope
import com.alrezo.tornado.contract.GetUserInfoByTokenView
import com.alrezo.tornado.model.bean.ShopTypeModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.source.MyBaseCallback
import com.alrezo.tornado.model.source.remoteSource.RemoteGetUserInfoByTokenSource
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.utils.LLog
import kotlinx.coroutines.launch

@Deprecated("应逐渐转用 FengViewModel")
class GetUserInfoByTokenPresenter(
    tView: GetUserInfoByTokenView
) :
    AbstractBaseSourcePresenter<GetUserInfoByTokenView, RemoteGetUserInfoByTokenSource>(tView) {

    override fun createSource(): RemoteGetUserInfoByTokenSource {
        return RemoteGetUserInfoByTokenSource()
    }

    fun getUserInfoByToken() {
        // A null list counts as size 0, so both a null list and an empty list trigger the refresh.
        if (ShopTypeModel.sShopTypeModel.value?.size ?: 0 == 0) {
            ShopTypeModel.refreshShopTypeModel()
        }
        source?.getUserInfoByToken(object : MyBaseCallback<UserBean> {
            override fun onLoaded(model: UserBean) {
                // Any result other than "success" goes to onFailure, with an empty message when
                // error is null.
                if (model.result == "success") {
                    getFengViewModel().onLoadInfoSuccess(model.content)
                    view?.onSuccess(model)
                } else {
                    view?.onFailure(model.error ?: "")
                }
            }

            override fun onNotAvailable(error: String) {
                view?.onFailure(error)
            }
        })

    }

    companion object {
        @Deprecated("")
        @JvmStatic
        fun refreshUserInfoByToken() {
            getFengViewModel().viewModelScope.launch {
                getFengViewModel().getUserInfoByToken().also {
                    when {
                        // Failures here are only logged, and no view is told about them.
                        it.isFailure -> LLog.e(it.exceptionOrNull()?.message)

                        it.isSuccess -> getFengViewModel().onLoadInfoSuccess(it.getOrThrow())

                    }
                }
            }
        }
    }
}
