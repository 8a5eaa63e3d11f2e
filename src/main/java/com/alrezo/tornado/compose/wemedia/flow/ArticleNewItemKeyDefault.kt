/*
 * A key function that returns null for any item and ignores its argument.
 */
package com.alrezo.tornado.compose.wemedia.flow

object ArticleNewItemKeyDefault : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
