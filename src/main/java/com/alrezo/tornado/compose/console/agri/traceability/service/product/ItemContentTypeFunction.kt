/*
 * Turns a per-item content-type function into an index-based one by looking up the item at that
 * index in items.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws instead of returning a value.
        return contentType(items[index])
    }
}
