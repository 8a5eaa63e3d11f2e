package com.alrezo.tornado.compose.console.root.advance.console.tenants

/**
 * A function object that ignores its argument and always returns null.
 */
object NullItemKey : (Any?) -> Nothing? {
    @Suppress("UNUSED_PARAMETER")
    override fun invoke(item: Any?): Nothing? = null
}
