/*
 * Asks the view model to generate trace codes for a batch. It then swaps the given version for the
 * returned one in both the view model's list and the batch info.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun genTraceCodeDialogSave(
    viewModel: TraceVersionViewModel,
    batchModel: Trace_batch,
    loadingState: LoadingState,
    versionState: TraceVersion,
    onSaveRequest: (v: TraceVersion) -> Unit
) {
    val result = viewModel.traceManageCode(
        batchModel.id
    )
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        // A null success value ends the call quietly, with no toast and no callback.
        val v = result.getOrNull() ?: return
        ToastUtil.showToast("操作成功")
        // Minus removes the first element equal to versionState and plus appends v, so the updated
        // version moves to the end of the list.
        val list = viewModel.versions.value - versionState + v
        viewModel.versions.value = list
        batchModel.info.versions = list
        onSaveRequest(v)
    }
}
