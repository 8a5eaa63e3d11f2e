/*
 * Turns a per-item key lambda into an index lookup over items.
 */
package com.lornera.app.v3.console.sys.base.account.role

class ItemKeyAt(private val key: (Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
