/*
 * Posts the edited report list as a new trace version for the batch. On success it copies the
 * returned reports into viewModel.reports and onto the current version object, if there is one. On
 * failure it shows the exception message as an error toast and changes no state.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.trace.PostTraceVersion
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.http.model.api.agri.trace.Trace_batch
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun reportsScreenSaveVersion(viewModel: TraceDataViewModel, batch: Trace_batch, versionState: State<TraceVersion?>) {
  val batchId: Int = batch.id
  // mapNotNull leaves out any report whose upload has no url.
  val postTraceVersion = PostTraceVersion(reports = viewModel.reportsForEdit.value.mapNotNull { it.uploadViewModel.url })

  val result = viewModel.traceManageVersionPost(batchId, postTraceVersion)
  result.exceptionOrNull()?.let {
    ToastUtil.showToastError(it.message)
  }
  if (result.isSuccess) {
    // A successful result with a null body gives an empty report list.
    viewModel.reports.value = result.getOrNull()?.reports ?: listOf()
    ReportsScreenLambda0(versionState)?.apply {
      reports = viewModel.reports.value
    }
    ToastUtil.showToast("保存成功")
  }
}
