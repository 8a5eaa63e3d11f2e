/*
 * Sends one modifyManagers request with the manager's phone and toasts any error. On success it
 * drops that manager from the view model's list and clears deleteState.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun deleteManager(
    viewModel: BranchManageViewModel,
    user: BranchManager,
    list: State<List<BranchManager>?>,
    deleteState: MutableState<Int?>
) {
    val e = viewModel.modifyManagers(0, user.userPhone!!)
    e.exceptionOrNull()?.let { exception ->
        ToastUtil.showToast(exception.message)
    }

    e.onSuccess {
        ToastUtil.showToast("操作成功")
        // Updates the list locally instead of refetching; minus removes the first equal entry, and
        // a null list stays null.
        viewModel.list.value = list.value?.minus(user)
        deleteState.value = null
    }
}
