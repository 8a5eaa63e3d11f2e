/*
 * Turns a per-item grid span function into a lookup that takes the span scope and an index.
 */
package com.alrezo.tornado.compose.wemedia.article

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ItemsSpanLookup(
    private val span: (LazyGridItemSpanScope.(item: Any?) -> GridItemSpan),
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * span runs with scope as its receiver, and index must be within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
        with(scope) { span(items[index]) }
}
