/*
 * A key function that returns null for every item, whatever its value.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

object TraceCodeItemNoKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?) = null
}
