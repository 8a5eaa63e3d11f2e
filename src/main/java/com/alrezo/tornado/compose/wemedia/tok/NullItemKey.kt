/*
 * A key function that returns null for every item, whatever is passed in.
 */
package com.alrezo.tornado.compose.wemedia.tok

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
