/*
 * Runs after a payment succeeds: shows a loading dialog, fetches auth info, then calls addSuccess
 * when state is 1 and pendingSuccess otherwise, toasting the error message on failure.
 */
package com.alrezo.tornado.uiv2.seller.auth

import androidx.lifecycle.lifecycleScope
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.launch

fun ZhengXinAuthFragment.onPaySuccess(){
    lifecycleScope.launch {
        loadingDialog.showDialog()
        activityViewModel.getAuthInfos().fold(
            { model ->
                when (model.state) {
                    1 -> {
                        addSuccess(model)
                    }
                    else -> {
                        pendingSuccess(model)
                    }
                }
            },
            { error ->
                ToastUtil.showToast(error.message)
            }
        )
        // Closed only after whichever fold branch applied has finished.
        loadingDialog.closeDialog()
    }
}
