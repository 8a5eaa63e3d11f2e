/*
 * Turns an (index, item) key function into a lookup by index over items.
 */
package com.lornera.app.v3.wemedia.mine

class IndexedItemKeyLookup(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
