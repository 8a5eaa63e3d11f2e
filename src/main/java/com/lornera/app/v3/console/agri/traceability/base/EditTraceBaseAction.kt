/*
 * Invoking it calls nav2Edit with the wrapped model's id, deferring navigation until the action is
 * triggered.
 */
package com.lornera.app.v3.console.agri.traceability.base

import com.lornera.app.http.model.api.agri.trace.Trace_base

private class EditTraceBaseAction(
    private val nav2Edit: (Int) -> Unit,
    private val model: Trace_base
) : () -> Unit {
    override fun invoke() {
        nav2Edit(model.id)
    }
}
