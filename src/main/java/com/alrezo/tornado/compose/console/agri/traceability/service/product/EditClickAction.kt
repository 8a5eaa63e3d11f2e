/*
 * Edit click handler: it passes the product's id to the navigation callback.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import com.alrezo.tornado.model.api.agri.trace.Trace_product

class EditClickAction(private val nav2Edit: (Int) -> Unit, private val model: Trace_product) : () -> Unit {
    override fun invoke() {
        nav2Edit(model.id)
    }
}
