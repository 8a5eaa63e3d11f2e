/*
 * Turns a key lambda that takes an index and an item into an index lookup: index 2 yields key(2,
 * items[2]).
 */
package com.alrezo.tornado.compose.wemedia.mine

private class MyArticleListIndexedKeySelector(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? by { itemIndex ->
    key(itemIndex, items[itemIndex])
}
