/*
 * Turns a span provider that also receives the category into the grid's span function. It looks up
 * items[index] before delegating, so an out-of-range index throws.
 */
package com.alrezo.tornado.compose.wemedia.release

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.alrezo.tornado.model.bean.xc.XcCategory

class CategoryItemSpan(
    private val spanProvider: (LazyGridItemSpanScope, Int, XcCategory) -> GridItemSpan,
    private val items: List<XcCategory>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(s: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanProvider(s, index, items[index])
    }
}
