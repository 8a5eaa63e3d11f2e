/*
 * Adapts a per-item content-type lambda into a lookup by index into items.
 */
package com.lornera.app.v3.agency.branch

class ItemContentTypeFunction(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
