/*
 * Ignores the item it receives and always gives null as its content type.
 */
package com.lornera.app.v3.wemedia.flow

internal object SearchInfoItemNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
