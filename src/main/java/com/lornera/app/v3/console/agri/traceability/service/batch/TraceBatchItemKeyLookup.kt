/*
 * Turns a per-item key function into an index lookup by applying it to items[index].
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

internal class TraceBatchItemKeyLookup(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
