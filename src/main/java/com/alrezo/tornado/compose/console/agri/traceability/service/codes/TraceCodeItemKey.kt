/*
 * Maps a list index to the key the given function computes for that item.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

class TraceCodeItemKey(private val key: Function1<Any?, Any>, private val items: List<*>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
