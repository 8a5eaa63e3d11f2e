package com.lornera.app.v3.wemedia.tok

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that index.
class XcTikItemSpan (private val span:(LazyGridItemSpanScope, Any)-> GridItemSpan, private val items:List<Any>) : (LazyGridItemSpanScope, Int)-> GridItemSpan {
    /**
     * Delegates to the per-item span function, so spans follow list order; an index beyond items
     * throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, items[index])
    }
}
