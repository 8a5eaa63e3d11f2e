/*
 * Posts the URLs of the edited reports as a new trace version of a batch and shows an error toast
 * on failure. On success it stores the returned reports in the view model and copies the edited
 * report strings into the current version.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State

import com.alrezo.tornado.compose.helper.LocalMediaWrapper
import com.alrezo.tornado.model.api.agri.trace.PostTraceVersion
import com.alrezo.tornado.model.api.agri.trace.TraceVersion
import com.alrezo.tornado.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

private suspend fun saveReportsVersion(
    viewModel: TraceDataViewModel,
    batch: Trace_batch,
    listCopy: State<List<LocalMediaWrapper>>,
    versionState: State<TraceVersion?>,
    reportList: State<List<String>>,
) {
    // Entries without a URL are dropped, so three reports with one lacking a URL post two.
    val reports = listCopy.value.mapNotNull {
        it.uploadViewModel.url
    }
    val result = viewModel.traceManageVersionPost(
        batchId = batch.id,
        postTraceVersion = PostTraceVersion(reports = reports),
    )

    result.exceptionOrNull()?.let {
        ToastUtil.showToastError(it.message)
    }
    if (result.isSuccess) {
        val newTraceVersion = result.getOrNull()
        viewModel.reports.value = newTraceVersion?.reports
        //同步编辑未保存的状态
        versionState.value?.reports = reportList.value
        ToastUtil.showToast("保存成功")
    }
}
