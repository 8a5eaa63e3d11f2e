/*
 * Sends the confirmed add-manager request through the view model. Failure shows the error and
 * clears only the confirmation. Success also hides the add panel, shows a toast and then awaits
 * refreshData.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.runtime.MutableState

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.utils.ToastUtil

suspend fun addBranchManager(
    viewModel: BranchManageViewModel,
    addUserConfirm: MutableState<String?>,
    doAddManager: CommonShowState,
    refreshData: suspend () -> Unit
) {
    // addUserConfirm.value must be set here, or !! throws before any request is sent.
    viewModel.modifyManagers(1, addUserConfirm.value!!)
        .onFailure {
            ToastUtil.showToast(it.message)
            addUserConfirm.value = null
        }
        .onSuccess {
            addUserConfirm.value = null
            doAddManager.show = false
            ToastUtil.showToast("操作成功")
            refreshData()
        }
}
