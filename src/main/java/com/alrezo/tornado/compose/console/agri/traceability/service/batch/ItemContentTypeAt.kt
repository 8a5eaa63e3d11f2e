/*
 * Adapts a per-item content-type function into an index lookup over a fixed item list.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
