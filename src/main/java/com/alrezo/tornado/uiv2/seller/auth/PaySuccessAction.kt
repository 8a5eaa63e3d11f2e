/*
 * Reloads auth info after a payment while the loading dialog is shown, then sends state 1 to
 * addSuccess and every other state to pendingSuccess.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.utils.ToastUtil

class PaySuccessAction(private val fragment: QiYeAuthFragment) {
    suspend operator fun invoke() {
        fragment.loadingDialog.showDialog()
        val result = fragment.activityViewModel.getAuthInfos()
        // On failure only the error toast shows, and neither route is taken.
        result.onFailure {
            ToastUtil.showToast(it.message)
        }
        if (result.isSuccess) {
            result.getOrThrow().let { authModel ->
                if (authModel.state == 1) {
                    fragment.addSuccess(authModel)
                } else {
                    fragment.pendingSuccess(authModel)
                }
            }
        }
        fragment.loadingDialog.closeDialog()
    }
}
