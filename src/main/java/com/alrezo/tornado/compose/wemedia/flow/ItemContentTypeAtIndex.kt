/*
 * Holds a content-type lambda and an item list, and exposes them as an index-to-content-type
 * function.
 */
package com.alrezo.tornado.compose.wemedia.flow

class ItemContentTypeAtIndex(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
