/*
 * Adapts a per-item span function to the grid's index-based span callback by looking up the item
 * at that index in items.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class HomeCasesItemSpan<T : Any>(
    private val span: LazyGridItemSpanScope.(T) -> GridItemSpan,
    private val items: List<T>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, int: Int): GridItemSpan = span.invoke(scope, items[int])
}
