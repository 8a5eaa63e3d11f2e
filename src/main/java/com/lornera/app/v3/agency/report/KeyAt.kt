/*
 * Maps an index to the key of the item there; index must lie within items.
 */
package com.lornera.app.v3.agency.report

class KeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
