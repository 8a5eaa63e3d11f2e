/*
 * Function object that ignores any argument and always returns null.
 */
package com.alrezo.tornado.compose.console

object NullTenantItemLambda2 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
