/*
 * Turns a per-item key function into an index-based one. The result is never null, because key
 * returns Any.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

class ItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any?{
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
