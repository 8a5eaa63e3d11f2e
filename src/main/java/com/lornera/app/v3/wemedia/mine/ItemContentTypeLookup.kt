/*
 * Looks up the item at index and returns whatever contentType gives for it.
 */
package com.lornera.app.v3.wemedia.mine

class ItemContentTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
