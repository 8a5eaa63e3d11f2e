/*
 * Deletes a trace base by sending action 0 to traceBaseStatus, keeping the loading indicator on
 * only while the call runs. A failure toasts the error message. A success closes the confirm
 * dialog, drops the item from the shared list and opens the result dialog.
 */
package com.lornera.app.v3.console.agri.traceability.base

import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun deleteTraceBase(
    loadingState: LoadingState,
    rViewModel: TraceBaseViewModel,
    trace: Trace_base,
    deleteConfirmState: CommonShowState,
    actionState: CommonShowState
) {
    loadingState.show = true
    val result = rViewModel.traceBaseStatus(
        id = trace.id,
        action = 0
    )
    loadingState.show = false
    result.onFailure {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        deleteConfirmState.show = false
        // minus removes the first element equal to trace. If the list is null, it stays null.
        rViewModel.list.value = rViewModel.list.value?.minus(trace)
        actionState.title = "删除成功"
        actionState.show = true
    }
}
