/*
 * Turns a key function taking (index, item) into an index-only lookup by fetching the item at that
 * index first.
 */
package com.alrezo.tornado.compose.wemedia.mine

class UserHomeItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
