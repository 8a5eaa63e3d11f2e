/*
 * A content-type function that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

internal object NullContentType : (Any) -> Nothing? {
    override fun invoke(value: Any): Nothing? {
        return null
    }
}
