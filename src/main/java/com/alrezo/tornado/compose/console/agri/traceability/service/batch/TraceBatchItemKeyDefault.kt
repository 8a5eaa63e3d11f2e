/*
 * Key function that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

object TraceBatchItemKeyDefault : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
