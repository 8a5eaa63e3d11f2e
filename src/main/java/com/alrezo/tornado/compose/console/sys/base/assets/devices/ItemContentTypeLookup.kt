/*
 * Maps a list index to the content type of items[index]; an out-of-range index throws.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
