/*
 * Maps a list index to a content type by applying contentType to that item.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal class TinyItemsContentTypeLookup(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(p1: Int): Any = contentType(items[p1])
}
