/*
 * Adapts an item-based contentType lambda to the index-based form the grid calls, looking the item
 * up by index.
 */
package com.lornera.app.v3.wemedia.article

/**
 * 用于[androidx.compose.foundation.lazy.grid.LazyGridScope.items]的contentType()
 */
class ItemContentType(
    private val contentType: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any{
    override fun invoke(index: Int): Any = contentType(items[index])
}
