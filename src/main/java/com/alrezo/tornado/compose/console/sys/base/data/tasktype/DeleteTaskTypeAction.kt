/*
 * Handles deleting one task type: it sets the item's status to 0 through the view model and toasts
 * any failure message. On success it closes the confirm dialog, drops the item from the shared
 * list and shows a success dialog.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.utils.ToastUtil

suspend fun deleteTaskTypeAction(loadingState : LoadingState,
                                 rViewModel: TaskTypeViewModel,
                                 unit : Common_task_type,
                                 deleteConfirmState : CommonShowState,
                                 actionState : CommonShowState) {
    loadingState.show = true
    val result = rViewModel.baseTaskTypeStatus(targetId = unit.id , status = 0)
    loadingState.show = false
    result.onFailure {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        deleteConfirmState.show = false
        // minus removes only the first element equal to unit, and a null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(unit)
        actionState.title = "删除成功"
        actionState.show = true
    }
}
