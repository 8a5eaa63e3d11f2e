/*
 * Turns a per-item key function into a lookup by list index.
 */
package com.alrezo.tornado.compose.wemedia.tok

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = key(items[index])
}
