/*
 * Adapts a key function taking index and item into a lookup by index alone over items.
 */
package com.lornera.app.v3.wemedia.release

class CategoryGridKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
