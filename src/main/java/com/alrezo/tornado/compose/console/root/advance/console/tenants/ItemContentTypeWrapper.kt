/*
 * Adapts a per-item content-type function into an index-based lookup over a list.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

private class ItemContentTypeWrapper(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
