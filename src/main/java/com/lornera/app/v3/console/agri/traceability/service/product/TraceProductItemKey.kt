/*
 * Maps a list index to the key that key returns for items[index].
 */
package com.lornera.app.v3.console.agri.traceability.service.product

class TraceProductItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
