/*
 * A content-type function that ignores its item and always returns null.
 */
package com.lornera.app.v3.wemedia.flow

internal object ArticleTinyItemNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
