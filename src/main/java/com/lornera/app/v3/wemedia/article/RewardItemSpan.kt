/*
 * Maps a grid index to its amount, then lets the span function, run in the same span scope, decide
 * how many columns that cell covers.
 */
package com.lornera.app.v3.wemedia.article

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * 按下标取出赞赏金额并计算其所占列数
 */
class RewardItemSpan(private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan, private val items: List<Int>) : LazyGridItemSpanScope.(Int) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        return span(p1, items[p2])
    }
}
