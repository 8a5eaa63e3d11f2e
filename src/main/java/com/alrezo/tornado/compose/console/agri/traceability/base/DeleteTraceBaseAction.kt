/*
 * Deletes a trace base by asking the view model to set its status to 0, with the loading flag
 * raised around that call. On failure it toasts the exception message. On success it hides the
 * delete confirmation, drops the item from the cached list and shows a success notice.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import com.alrezo.tornado.compose.helper.CommonShowState
import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.Trace_base
import com.alrezo.tornado.utils.ToastUtil

private class DeleteTraceBaseAction(
    private val loadingState: LoadingState,
    private val viewModel: TraceBaseViewModel,
    private val traceBase: Trace_base,
    private val deleteConfirmState: CommonShowState,
    private val actionState: CommonShowState
) {
    suspend fun execute() {
            loadingState.show = true
            val result = viewModel.traceBaseStatus(traceBase.id, 0)
            loadingState.show = false
            result.exceptionOrNull()?.apply {
                ToastUtil.showToast(message)
            }

            result.onSuccess {
                deleteConfirmState.show = false
                // minus removes only the first element equal to traceBase; a null list stays null.
                viewModel.list.value = viewModel.list.value?.minus(traceBase)
                actionState.apply {
                    title = "删除成功"
                    show = true
                }
            }
    }
}
