/*
 * A key function that returns null for every item, whatever is passed in.
 */
package com.alrezo.tornado.compose.console.root.advance.console.packages

internal object PackagesListNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
