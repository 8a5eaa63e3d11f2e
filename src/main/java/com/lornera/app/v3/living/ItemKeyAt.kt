/*
 * Turns a function that gives an item's key into a lookup by list index.
 */
package com.lornera.app.v3.living

class ItemKeyAt(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
