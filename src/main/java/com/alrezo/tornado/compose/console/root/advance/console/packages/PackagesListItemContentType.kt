/*
 * Adapts a per-item content-type function into an index-based lookup over the items list.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

internal class PackagesListItemContentType(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
