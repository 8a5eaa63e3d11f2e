/*
 * Turns a per-item content-type selector into one that is looked up by list index.
 */
package com.alrezo.tornado.compose.living

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
