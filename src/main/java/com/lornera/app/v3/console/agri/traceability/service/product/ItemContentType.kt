/*
 * Turns a per-item content-type function into an index-based one: index i yields
 * contentType(items[i]).
 */
package com.lornera.app.v3.console.agri.traceability.service.product

class ItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
