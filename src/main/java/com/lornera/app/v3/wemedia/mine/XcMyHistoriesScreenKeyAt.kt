/*
 * Turns an item-based key function into a lookup by list index.
 */
package com.lornera.app.v3.wemedia.mine

class XcMyHistoriesScreenKeyAt(private val key: (item: Any?) -> Any, private val items: List<*>) : Function1<Int, Any?> {
    /**
     * The key must return a non-null value for every item.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
