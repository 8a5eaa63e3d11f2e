/*
 * Turns a per-item key lambda into a lookup by index into items.
 */
package com.lornera.app.v3.agency.branch

class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
