/*
 * Turns an index, given as any Number and truncated to Int, into the content type of the list item
 * at that position.
 */
package com.lornera.app.v3.living

internal class ItemContentTypeLookup(
    private val contentType: ((item: Any) -> Any),
    private val items: List<Any>,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    operator fun invoke(i: Int): Any = contentType(items[i])
}
