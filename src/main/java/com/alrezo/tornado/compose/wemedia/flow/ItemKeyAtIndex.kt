/*
 * Turns a per-item key lambda into a lookup that takes a list index.
 */
package com.alrezo.tornado.compose.wemedia.flow

class ItemKeyAtIndex(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
