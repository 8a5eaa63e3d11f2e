/*
 * Builds a no-argument click handler that passes the item's id to nav2Edit.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import com.alrezo.tornado.model.api.agri.trace.Trace_base

private fun TraceBaseItemEditAction(model: Trace_base, nav2Edit: (Int) -> Unit): () -> Unit = {
    nav2Edit(model.id)
}
