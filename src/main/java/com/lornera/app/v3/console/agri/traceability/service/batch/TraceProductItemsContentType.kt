/*
 * Turns a lazy-list index, which must be a Number, into the content type of that item.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

private class TraceProductItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) :
    (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = invoke((index as Number).toInt())

    fun invoke(index: Int): Any? = contentType(items[index])
}
