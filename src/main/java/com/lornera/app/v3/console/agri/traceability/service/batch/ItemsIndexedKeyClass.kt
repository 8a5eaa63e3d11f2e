/*
 * Turns an (index, item) key function into one that takes only the index.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

class ItemsIndexedKey(
    val key: (Int, Any?) -> Any,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
