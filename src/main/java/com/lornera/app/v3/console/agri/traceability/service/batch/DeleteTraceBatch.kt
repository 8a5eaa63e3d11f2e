/*
 * Deletes a trace batch through traceManageStatus with action 0 while the loading flag shows,
 * toasts any failure message, and on success closes the confirm dialog, drops the batch from the
 * shared list and shows a success notice.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

//删除批次
internal suspend fun deleteTraceBatch(
    loadingState: LoadingState,
    rViewModel: TraceBatchViewModel,
    it: Trace_batch,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState,
) {
    loadingState.show = true
    val response = rViewModel.traceManageStatus(id = it.id, action = 0)
    loadingState.show = false
    val exceptionOrNull = response.exceptionOrNull()
    exceptionOrNull?.let {
        ToastUtil.showToast(it.message)
    }
    if (response.isSuccess) {
        deleteConfirmState.show = false
        // Here it is the batch parameter again; minus drops the first element equal to it, and a
        // null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(it)
        actionState.title = "删除成功"
        actionState.show = true
    }
}
