/*
 * Key function that ignores its item and always returns null.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

object DefaultItemKey : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
