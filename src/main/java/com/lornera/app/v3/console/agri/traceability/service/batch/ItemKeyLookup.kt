/*
 * Turns a per-item key function into an index-based key lookup over a list.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
