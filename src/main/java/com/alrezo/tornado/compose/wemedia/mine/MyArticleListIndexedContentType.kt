/*
 * Gives every index a null content type, so all items share one type.
 */
package com.alrezo.tornado.compose.wemedia.mine

private class MyArticleListIndexedContentType(
    private val items: List<Any?>,
) : (Int) -> Any? by { itemIndex ->
    items[itemIndex]
    /**
     * The item read above is discarded, but an out-of-range index still throws before null is
     * returned.
     */
    null
}
