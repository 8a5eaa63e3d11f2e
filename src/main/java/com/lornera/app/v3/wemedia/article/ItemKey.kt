/*
 * Maps a grid index to the key lambda's result for the item at that index.
 */
package com.lornera.app.v3.wemedia.article

/**
 * 用于[androidx.compose.foundation.lazy.grid.LazyGridScope.items]的key
 */
class ItemKey(
    private val key: (Any) -> Any?,
    private val items: List<Any>,
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
