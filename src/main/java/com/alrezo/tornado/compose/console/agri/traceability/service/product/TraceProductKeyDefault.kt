/*
 * Key function that returns null for every item, whatever it is given.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

object TraceProductKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
