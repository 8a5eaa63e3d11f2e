/*
 * Adapts an item-based content-type lambda into an index lookup over items.
 */
package com.lornera.app.v3.wemedia.mine

class XcMyArticlesItemsContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
