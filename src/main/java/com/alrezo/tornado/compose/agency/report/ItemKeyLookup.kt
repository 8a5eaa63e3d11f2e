/*
 * Maps an index to a key by applying key to items[index].
 */
package com.alrezo.tornado.compose.agency.report

private class ItemKeyLookup(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (index: Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
