/*
 * Asks the view model to remove one manager by phone number. On success it drops that entry from
 * the local list instead of reloading. On failure only the error is shown, and deleteState stays
 * set.
 */
package com.alrezo.tornado.compose.agency.branch

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alrezo.tornado.model.bean.BranchManager
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteBranchManager(
    viewModel: BranchManageViewModel,
    user: BranchManager,
    list: State<List<BranchManager>?>,
    deleteState: MutableState<Int?>
) {
    viewModel.modifyManagers(0, user.userPhone!!)
        .onFailure {
            ToastUtil.showToast(it.message)
        }
        .onSuccess {
            ToastUtil.showToast("操作成功")
            // minus removes only the first equal entry, and a null list stays null.
            viewModel.list.value = list.value?.minus(user)
            deleteState.value = null
        }
}
