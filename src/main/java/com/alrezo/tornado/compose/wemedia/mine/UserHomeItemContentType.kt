/*
 * Maps each list index to a content type. Any in-range index yields null.
 */
package com.alrezo.tornado.compose.wemedia.mine

class UserHomeItemContentType(private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].run { null }
    }
}
