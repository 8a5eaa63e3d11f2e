/*
 * Function object that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.console.sys.base.account.role

internal object RoleItemsNullKey : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
