/*
 * Returns the key function's result for the item at that index.
 */
package com.lornera.app.v3.info

internal class ItemKeyAt(val key: (Any?) -> Any?, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
