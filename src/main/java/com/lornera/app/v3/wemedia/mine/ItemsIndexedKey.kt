/*
 * Turns an (index, item) key function into an index-only one by looking up items[index]; an index
 * out of range throws.
 */
package com.lornera.app.v3.wemedia.mine

class ItemsIndexedKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
