/*
 * Click handler usable as a plain () -> Unit that passes the product's id to nav2Edit.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import com.lornera.app.http.model.api.agri.trace.Trace_product

class TraceProductEditClick(
    private val nav2Edit: (Int) -> Unit,
    private val model: Trace_product
) : () -> Unit {
    override fun invoke() {
        nav2Edit(model.id)
    }
}
