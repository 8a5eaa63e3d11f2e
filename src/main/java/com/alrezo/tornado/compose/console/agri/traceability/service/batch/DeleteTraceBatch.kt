/*
 * Calls the view model's traceManageStatus with the batch id and 0 while a loading indicator
 * shows. A failure's message goes to a toast. On success the confirm dialog closes, the batch
 * leaves the list and a result dialog opens.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

private suspend fun deleteTraceBatch(
    loadingState: LoadingState,
    rViewModel: TraceBatchViewModel,
    unit: Trace_batch,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState,
) {
    loadingState.setShow(true)
    val result = rViewModel.traceManageStatus(unit.id, 0)
    // The indicator is hidden before the result is checked, so it closes on success and on failure
    // alike.
    loadingState.setShow(false)
    result.exceptionOrNull()?.let { throwable ->
        ToastUtil.showToast(throwable.message)
    }
    result.onSuccess {
        deleteConfirmState.setShow(false)
        // minus drops the first element equal to unit; a null list stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(unit)
        actionState.setTitle("删除成功")
        actionState.setShow(true)
    }
}
