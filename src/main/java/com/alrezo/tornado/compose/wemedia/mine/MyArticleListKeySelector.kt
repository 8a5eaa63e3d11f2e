/*
 * Turns an item-based key lambda into an index lookup: index i yields key(items[i]).
 */
package com.alrezo.tornado.compose.wemedia.mine

private class MyArticleListKeySelector(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? by { itemIndex ->
    key(items[itemIndex])
}
