/*
 * Maps a list index to the content type that contentType computes for the item at that position.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

class ItemContentTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
