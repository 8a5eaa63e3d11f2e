/*
 * Maps an index to the content type of that element of items.
 */
package com.alrezo.tornado.compose.wemedia.flow

class SearchInfoItemContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
