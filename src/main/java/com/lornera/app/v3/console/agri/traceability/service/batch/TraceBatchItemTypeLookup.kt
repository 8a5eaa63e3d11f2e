/*
 * Turns a per-item content-type function into an index lookup via items[index].
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

internal class TraceBatchItemTypeLookup(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
