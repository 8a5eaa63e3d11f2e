/*
 * Turns a per-item key function into an index-based one, using items[index].
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class TraceBatchItemKey(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }
}
