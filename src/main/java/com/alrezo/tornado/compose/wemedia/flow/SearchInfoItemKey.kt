/*
 * Maps an index to the key computed for that element of items.
 */
package com.alrezo.tornado.compose.wemedia.flow

class SearchInfoItemKey(
    private val key: (item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key(items[index])
}
