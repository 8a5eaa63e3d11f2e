/*
 * Turns a per-item key function into a key lookup by list index.
 */
package com.lornera.app.v3.chat

private class CollectTabItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
	override fun invoke(index: Int): Any = key(items[index])
}
