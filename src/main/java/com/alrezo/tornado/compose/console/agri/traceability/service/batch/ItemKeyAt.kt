/*
 * Maps an index to the key function's result for that list item.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
