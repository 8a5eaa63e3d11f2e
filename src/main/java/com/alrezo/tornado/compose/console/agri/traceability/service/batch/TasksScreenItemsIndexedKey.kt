/*
 * Turns an (index, item) key function into an index-only one by looking up items[index]; an index
 * outside items throws.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class TasksScreenItemsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
