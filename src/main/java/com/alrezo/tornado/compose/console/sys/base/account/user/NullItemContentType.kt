/*
 * A content-type function that returns null for every item.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

object NullItemContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
