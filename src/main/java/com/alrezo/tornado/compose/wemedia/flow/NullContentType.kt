/*
 * Content-type function that returns null for every item.
 */
package com.alrezo.tornado.compose.wemedia.flow

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
