/*
 * Turns a per-item grid span function into one taking a list index, passing the
 * LazyGridItemSpanScope receiver through unchanged to that function.
 */
package com.alrezo.tornado.compose.wemedia.tok

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanAt(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<*>
) : LazyGridItemSpanScope.(Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, items[index])
}
