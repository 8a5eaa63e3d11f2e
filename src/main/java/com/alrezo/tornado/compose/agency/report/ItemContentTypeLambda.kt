/*
 * Turns an item-based content-type function into an index-based one by looking up the item in the
 * captured list.
 */
package com.alrezo.tornado.compose.agency.report

class ItemContentTypeLambda(
    val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
