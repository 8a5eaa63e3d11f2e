/*
 * Turns an item-based content-type lambda into an index lookup: index i yields
 * contentType(items[i]).
 */
package com.alrezo.tornado.compose.wemedia.mine

private class MyArticleListContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? by { itemIndex ->
    contentType(items[itemIndex])
}
