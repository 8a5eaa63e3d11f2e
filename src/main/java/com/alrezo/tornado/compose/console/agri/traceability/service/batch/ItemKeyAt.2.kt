/*
 * Maps an index to the key of that item; bad indexes throw.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
