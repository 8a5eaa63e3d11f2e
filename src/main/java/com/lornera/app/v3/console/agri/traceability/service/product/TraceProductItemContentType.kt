/*
 * Turns a per-item content-type function into a per-index one by reading items[index] first.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

class TraceProductItemContentType(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
