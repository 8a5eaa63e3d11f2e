/*
 * Reads the item at index, so a bad index still throws, then returns null.
 */
package com.lornera.app.v3.wemedia.mine

class IndexedNullContentType(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
