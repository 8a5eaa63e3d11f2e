/*
 * Maps a list index to its item's key through the supplied key function.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

class TraceProductKeyLookup(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
