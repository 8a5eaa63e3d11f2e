/*
 * Maps a list index to the content type of the item there.
 */
package com.lornera.app.v3.wemedia.flow

internal class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
