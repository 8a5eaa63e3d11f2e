/*
 * Sends one modifyManagers request with the confirmed value and toasts the result, then on success
 * clears the confirmation, hides doAddManager and awaits refreshData.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.MutableState

import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun addManager(
    viewModel: BranchManageViewModel,
    addUserConfirm: MutableState<String?>,
    doAddManager: CommonShowState,
    refreshData: suspend () -> Unit
) {
    // Callers must set addUserConfirm first, because the !! throws when it is null.
    val result = viewModel.modifyManagers(1, addUserConfirm.value!!)

    result.exceptionOrNull()?.let { exception ->
        ToastUtil.showToast(exception.message)
        // A failure also clears the confirmation, so it closes on either outcome.
        addUserConfirm.value = null
    }

    result.onSuccess {
        addUserConfirm.value = null
        doAddManager.show = false
        ToastUtil.showToast("操作成功")
        refreshData()
    }
}
