/*
 * Looks up the item at index and returns the key function's result for it.
 */
package com.lornera.app.v3.wemedia.mine

class ItemKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
