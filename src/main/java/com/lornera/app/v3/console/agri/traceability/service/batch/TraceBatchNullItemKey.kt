/*
 * Key function that ignores its argument and returns null for every item.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

internal object TraceBatchNullItemKey: Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
