/*
 * Sends a request to create a version for a batch, based on the chosen specification, and reports
 * the outcome by toast.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun addVersionDialogSave(
    loadingState: LoadingState,
    viewModel: TraceDataViewModel,
    batchModel: Trace_batch,
    specificationState: MutableState<TraceSpecification?>,
    onSavedRequest: (v: TraceVersion) -> Unit,
    versionState: MutableState<TraceVersion?>
) {
    // The flag is cleared as soon as the call returns, on success and failure alike, before any
    // toast is shown.
    loadingState.show = true
    // If no specification is chosen, a null uuid is passed on unchanged.
    val postTraceVersion = PostTraceVersion(
        specificationState.value?.uuid
    )
    val result = viewModel.traceManageVersionPost(
        batchModel.id, postTraceVersion
    )
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToastError(it.message)
    }
    if (result.isSuccess) {
        val session = result.getOrThrow()
        ToastUtil.showToast("创建成功")
        // The new version is stored in versionState before the callback runs, so the state and the
        // callback see the same value.
        versionState.value = session
        onSavedRequest(versionState.value!!)
    }
}
