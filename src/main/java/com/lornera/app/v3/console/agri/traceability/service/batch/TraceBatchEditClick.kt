/*
 * Adapts an edit-navigation callback into a no-argument function that passes the batch's id when
 * invoked.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.Trace_batch

private class TraceBatchEditClick(
    private val nav2Edit: (Int) -> Unit,
    private val model: Trace_batch,
) : () -> Unit {
    override fun invoke() {
        nav2Edit(model.id)
    }
}
