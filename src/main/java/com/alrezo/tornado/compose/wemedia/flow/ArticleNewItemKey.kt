/*
 * Maps a list index to its item's key; the index must be in bounds.
 */
package com.alrezo.tornado.compose.wemedia.flow

class ArticleNewItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int) = key.invoke(items[index])
}
