/*
 * Adapts a per-item key function into a lookup by list index.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

internal class ItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Looks the item up by position, then applies the key function to it.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
