/*
 * Turns a per-item key lambda into an index lookup; an out-of-range index throws.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

class ItemKeyAt(
    val key: (item: Any?) -> Any?,
    val list: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key.invoke(list[p1])
    }
}
