/*
 * Posts the IDs of the videos being edited as a trace version for the batch, shows any failure as
 * an error toast, and on success adopts the server's video list.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveVideos(
    model: TraceDataViewModel,
    batch: Trace_batch,
    version: State<TraceVersion?>,
) {
    val batchId = batch.id
    val videoIds = model.videosForEdit.value.map { it.id }
    val result = model.traceManageVersionPost(
        batchId = batchId,
        postTraceVersion = PostTraceVersion(
            videos = videoIds
        )
    )
    result.exceptionOrNull()?.let {
        ToastUtil.showToastError(it.message)
    }
    val success = result.isSuccess
    if (success) {
        val new = result.getOrNull()
        // A null response or null video list empties the set, and converting to a set drops
        // duplicate videos.
        model.videos.value = new?.videos?.toSet() ?: setOf()
        version.value?.videos = model.videos.value.toList()
        ToastUtil.showToast("保存成功")
    }
}
