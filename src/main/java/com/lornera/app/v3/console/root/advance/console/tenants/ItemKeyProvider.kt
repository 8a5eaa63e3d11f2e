/*
 * Turns an item-based key function into an index-based lookup over a fixed list.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

private class ItemKeyProvider(private val key: ((Any?) -> Any?), private val items: List<*>) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? = key(items[index])
}
