/*
 * Turns a list index into that item's key via the key function.
 */
package com.lornera.app.v3.console.agri.traceability.base

class ItemKeyProvider(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
