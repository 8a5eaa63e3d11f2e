/*
 * Turns a per-item content-type lambda into an index lookup by applying it to list[p1].
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

class ItemContentTypeAt(
    val contentType: (item: Any?) -> Any?,
    val list: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return contentType.invoke(list[p1])
    }
}
