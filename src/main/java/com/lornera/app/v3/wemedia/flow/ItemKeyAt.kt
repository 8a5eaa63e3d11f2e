/*
 * Maps a list index to the key of the item there.
 */
package com.lornera.app.v3.wemedia.flow

internal class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
