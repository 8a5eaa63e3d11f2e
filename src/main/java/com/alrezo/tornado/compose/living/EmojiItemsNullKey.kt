/*
 * Ignores its argument and always returns null, whatever value is passed.
 */
package com.alrezo.tornado.compose.living

object EmojiItemsNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
