/*
 * Item-key function that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

object NullItemKey: ((Any?) -> Nothing?) {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
