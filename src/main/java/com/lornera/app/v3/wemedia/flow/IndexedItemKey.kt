/*
 * Wraps an (index, item) key function as an index-only one by looking up items[index].
 */
package com.lornera.app.v3.wemedia.flow

class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (index: Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
