/*
 * Turns a per-item content-type function into an index-based one by looking up items[index].
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class TraceBatchItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
