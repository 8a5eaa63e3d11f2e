/*
 * Turns a function that gives an item's content type into a lookup by list index.
 */
package com.lornera.app.v3.living

class ItemContentTypeAt(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
