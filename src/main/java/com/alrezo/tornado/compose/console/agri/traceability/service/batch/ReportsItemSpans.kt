/*
 * Maps a lazy grid index to the span chosen for the item there, passing the span scope through so
 * the chooser can read values like maxLineSpan.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ReportsItemSpans(
    @JvmField val span: (LazyGridItemSpanScope, item: Any?) -> GridItemSpan,
    @JvmField val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        p2: Int,
    ): GridItemSpan = span(scope, items[p2])
}
