/*
 * Ignores its argument and returns null for every input, null included.
 */
package com.alrezo.tornado.compose.living

object EmojiItemsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
