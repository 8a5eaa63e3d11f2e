/*
 * Maps a lazy grid index to the content type of the item at that index.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class ReportsItemContentTypes(
    @JvmField val contentType: (item: Any?) -> Any?,
    @JvmField val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
