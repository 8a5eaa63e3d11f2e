/*
 * Binds a navigation callback to one batch, so calling it with no arguments passes that batch's
 * id.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.model.api.agri.trace.Trace_batch

private class TraceBatchEditAction(private val nav2Edit: (Int) -> Unit, private val model: Trace_batch): () -> Unit {
    override fun invoke() = nav2Edit(model.id)
}
