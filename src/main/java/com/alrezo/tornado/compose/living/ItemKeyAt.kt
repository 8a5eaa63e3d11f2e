/*
 * Turns a per-item key selector into one that is looked up by list index.
 */
package com.alrezo.tornado.compose.living

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? = key(items[p1])
}
