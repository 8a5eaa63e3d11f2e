/*
 * Maps an index to a key by passing the index and its element in items to key.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

private class ItemsIndexedKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
