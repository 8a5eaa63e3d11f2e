/*
 * Maps a list index to the key function's result for the item at that position.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

class IndexedItemKey<T>(
    private val items: List<T>,
    private val key: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
