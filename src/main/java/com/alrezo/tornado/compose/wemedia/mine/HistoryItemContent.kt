/*
 * Renders one lazy-list row from the record at index: type 0 uses the article layout, any other
 * type the user layout.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.HistoryRecord

class HistoryItemContent(private val items: List<HistoryRecord>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the list access throws.
        items[index].let {
            when (it.type) {
                0 -> {
                    BuildArticleTinyItem(it)
                }
                else -> {
                    BuildUserItem(it)
                }
            }
        }
    }
}
