/*
 * Saves the chosen videos as a trace version for one batch by posting the ids from listCopy. Any
 * failure is shown in an error toast. On success, the view model's video set takes the returned
 * version's videos and the current version's list takes the ids in listState.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State

import com.alrezo.tornado.model.api.agri.sys.Company_video
import com.alrezo.tornado.model.api.agri.trace.PostTraceVersion
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

private suspend fun saveTraceVideos(
    viewModel: TraceDataViewModel,
    batch: Trace_batch,
    listCopy: State<List<Company_video>>,
    versionState: State<TraceVersion?>,
    listState: State<Collection<Int>>,
) {
    viewModel.traceManageVersionPost(
        batch.id,
        PostTraceVersion(videos = listCopy.value.map { it.id }),
    ).also {
        it.exceptionOrNull()?.let {
            ToastUtil.showToastError(
                it.message
            )
        }
        if (it.isSuccess) {
            val version = it.getOrNull()
            // If the call succeeds but returns a null version, videos becomes null, not an empty
            // set.
            viewModel.videos.value = version?.videos?.toSet()
            versionState.value?.videos = listState.value.toList()
            ToastUtil.showToast("保存成功")
        }
    }
}
