/*
 * Adapts an item-based key function to look items up by index in a fixed list.
 */
package com.lornera.app.v3.living

private class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
