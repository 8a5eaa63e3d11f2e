/*
 * Maps a list index to the content type of the item at that index.
 */
package com.lornera.app.v3.console.agri.device.group

internal class GroupPickerContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? =
        contentType(items[i])
}
