/*
 * A shared key function that ignores its argument and always returns null.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
