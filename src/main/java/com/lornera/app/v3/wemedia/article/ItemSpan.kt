/*
 * Turns an item-based span lambda into the index-based form the grid calls, passing the span scope
 * through unchanged.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 用于[androidx.compose.foundation.lazy.grid.LazyGridScope.items]的span参数
 */
class ItemSpan(
    private val span:(LazyGridItemSpanScope, Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * The index must be within items, otherwise the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan=
        span.invoke(scope, items[index])
}
