/*
 * Requests trace codes for a batch and swaps the given version for the returned one. On success
 * the new list is written both to the view model and to batch.info.versions, so a later filter
 * still sees it.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.compose.helper.LoadingState
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun genTraceCode(
    viewModel: TraceVersionViewModel,
    batch: Trace_batch,
    loadingState: LoadingState,
    version: TraceVersion,
    onSaveRequest: (TraceVersion) -> Unit
) {
    val result = viewModel.traceManageCode(batch.id)

    // This only clears loadingState.show and never sets it.
    loadingState.show = false

    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }

    if (result.isSuccess) {

        result.getOrNull()?.let {

            ToastUtil.showToast("操作成功")

            // Replace the old version entry with the updated one
            val index = viewModel.versions.value!!.minus(version).plus(it)

            viewModel.versions.value = index

            batch.info.versions = index

            onSaveRequest(it)
        }
    }
}
