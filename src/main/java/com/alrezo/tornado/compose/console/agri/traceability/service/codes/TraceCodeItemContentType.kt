/*
 * Maps a list index to the content type computed for that item.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

class TraceCodeItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])

}
