/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package com.alrezo.tornado.compose.wemedia.tok

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int) = contentType(items[index])
}
