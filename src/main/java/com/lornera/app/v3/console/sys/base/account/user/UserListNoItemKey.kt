/*
 * A key function that ignores its argument and always returns null.
 */
package com.lornera.app.v3.console.sys.base.account.user

object UserListNoItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
