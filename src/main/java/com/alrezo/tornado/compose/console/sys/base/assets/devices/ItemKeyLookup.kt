/*
 * Maps a list index to the key computed for items[index]; an out-of-range index throws.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
