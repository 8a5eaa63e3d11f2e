/*
 * Key function that returns null for every item it receives.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
