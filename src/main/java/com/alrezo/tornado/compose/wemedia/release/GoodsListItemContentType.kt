/*
 * Turns a per-item content-type function into a lookup by index over the given list.
 */
package com.alrezo.tornado.compose.wemedia.release

private class GoodsListItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
