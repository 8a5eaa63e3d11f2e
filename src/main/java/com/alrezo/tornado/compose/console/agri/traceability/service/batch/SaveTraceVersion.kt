/*
 * Posts the task ids in listCopy as a new trace version for the batch and shows any failure
 * message as an error toast; only on success does it sync viewModel.taskIds and the current
 * version.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import com.alrezo.tornado.model.api.agri.trace.PostTraceVersion
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun saveTraceVersion(
    viewModel: TraceDataViewModel,
    batch: Trace_batch,
    listCopy: State<Set<Int>>,
    version: State<TraceVersion?>,
    selectedIds: State<Set<Int>>
) {
    val result = viewModel.traceManageVersionPost(
        batch.id,
        PostTraceVersion(taskIds = listCopy.value.toList())
    )
    result.exceptionOrNull()?.let {
        ToastUtil.showToastError(it.message)
    }
    // A failed call changes no state and shows only the error toast.
    if(result.isSuccess) {
        viewModel.taskIds.value  = listCopy.value
        //更新时修改版本
        version.value?.taskIds = selectedIds.value?.toList()
        ToastUtil.showToast("保存成功")
    }
}
