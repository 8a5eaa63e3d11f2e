/*
 * Binds one batch to a save callback; each invoke() call passes that batch to it.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import com.alrezo.tornado.model.api.agri.trace.Trace_batch

internal class SaveRequestAction(
    private val onSaveRequest: (Trace_batch) -> Unit,
    private val model: Trace_batch
) : () -> Unit {
    override fun invoke() {
        onSaveRequest(model)
    }
}
