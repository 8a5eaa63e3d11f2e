/*
 * Turns a grid index into a cell span by running span on the given span scope with items[index];
 * index must lie within 0 until items.size.
 */
package com.alrezo.tornado.compose.living

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.telmetra.emojilib.bean.Emoji

class EmojiItemsSpan(
    private val span: LazyGridItemSpanScope.(Emoji) -> GridItemSpan,
    private val items: List<Emoji>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}
