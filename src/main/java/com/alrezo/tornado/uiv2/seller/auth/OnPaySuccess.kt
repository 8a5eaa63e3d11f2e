/*
 * After payment, reloads auth info under a loading dialog: a failure shows a toast, state 1 goes
 * to addSuccess and any other state to pendingSuccess, and the dialog closes afterwards either
 * way.
 */
package com.alrezo.tornado.uiv2.seller.auth

import com.alrezo.tornado.utils.ToastUtil

suspend fun onPaySuccess(fragment: BaoXianAuthFragment) {
    fragment.loadingDialog.showDialog()
    val viewModel = fragment.activityViewModel
    val deferred = viewModel.getAuthInfos()
    deferred.onFailure {
        ToastUtil.showToast(it.message)
    }
    deferred.onSuccess { res ->

        if (res.state == 1) {
            fragment.addSuccess(res)
        }else{
            fragment.pendingSuccess(res)
        }
    }
    fragment.loadingDialog.closeDialog()
}
