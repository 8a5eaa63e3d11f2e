/*
 * Adapts a per-item contentType function into a lookup by index over a fixed item list.
 */
package com.alrezo.tornado.compose.wemedia.release

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
