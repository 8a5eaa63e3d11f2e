/*
 * Binds one Trace_batch to a save callback, so each invocation passes that same model on.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import com.lornera.app.http.model.api.agri.trace.Trace_batch

internal class ShowTraceBatchSheetSave(
  private val onSaveRequest: (Trace_batch) -> Unit,
  private val model: Trace_batch,
) : () -> Unit {
  override fun invoke() {
    onSaveRequest(model)
  }
}
