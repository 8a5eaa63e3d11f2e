/*
 * Turns an item-based content-type function into an index-based one by reading the item at that
 * index.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

class TraceProductContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
