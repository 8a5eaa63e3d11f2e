/*
 * Adapts a span lambda that needs the item to the (scope, index) form a lazy grid calls. It runs
 * the lambda with the grid scope as receiver.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class IndexedItemSpan(
    private val span: LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws from the list lookup.
        return scope.span(index, items[index])
    }
}
