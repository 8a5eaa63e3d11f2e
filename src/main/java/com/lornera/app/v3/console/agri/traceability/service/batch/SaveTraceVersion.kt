/*
 * Posts the batch's edited task ids as a trace version and, on success, syncs the view model and
 * the version.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun saveTraceVersion(
    viewModel: TraceDataViewModel,
    batch: Trace_batch,
    listCopy: State<Set<Int>>,
    version: State<TraceVersion?>
) {
    viewModel.traceManageVersionPost(
        batch.id,
        PostTraceVersion(taskIds = viewModel.taskIdsForEdit.value.toList())
    ).onFailure {
        ToastUtil.showToastError(it.message)
    }
        .onSuccess {
            // On success, listCopy is copied into viewModel.taskIds and, when version is non-null,
            // into its taskIds. On failure, only the error message is shown.
            viewModel.taskIds.value = listCopy.value
            version.value?.taskIds = listCopy.value.toList()
            ToastUtil.showToast("保存成功")
        }
}
