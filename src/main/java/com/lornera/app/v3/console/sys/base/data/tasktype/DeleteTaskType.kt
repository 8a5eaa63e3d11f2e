/*
 * Runs the delete flow for one task type: a loading flag around the view-model call, a toast on
 * error, then list and dialog updates on success.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

// Disables the task type on the server and removes it from the shown list.
suspend fun deleteTaskType(
    loadingState: LoadingState,
    rViewModel: TaskTypeViewModel,
    unit: Common_task_type,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val result = rViewModel.baseTaskTypeStatus(unit.id, 0)
    // Reset before the result is inspected, so a failed call also hides the loading flag.
    loadingState.show = false
    result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
    result.onSuccess {
        // The confirm dialog closes only on success and stays open on failure.
        deleteConfirmState.show = false
        // minus drops only the first element equal to unit; a null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(unit)
        actionState.setTitle("删除成功")
        actionState.show = true
    }
}
