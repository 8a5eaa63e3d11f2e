/*
 * Turns a per-item key function into an index-based one: index 2 returns key(items[2]).
 */
package com.lornera.app.v3.console.agri.traceability.service.product

class ItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])

}
