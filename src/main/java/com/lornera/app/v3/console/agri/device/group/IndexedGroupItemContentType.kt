/*
 * Maps a list index to the content type of the element at that index.
 */
package com.lornera.app.v3.console.agri.device.group

internal class  IndexedGroupItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])

}
