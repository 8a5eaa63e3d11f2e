/*
 * Maps an index to its item's content type; an out-of-range index throws.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        return contentType(items[i])
    }
}
