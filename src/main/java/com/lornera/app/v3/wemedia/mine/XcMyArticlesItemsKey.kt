/*
 * Adapts an item-based key lambda into an index lookup over items.
 */
package com.lornera.app.v3.wemedia.mine

class XcMyArticlesItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
