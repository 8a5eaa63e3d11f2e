/*
 * Turns a per-item key function into an index-based key lookup over items.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

internal class PackagesListItemKey(
    val key: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
