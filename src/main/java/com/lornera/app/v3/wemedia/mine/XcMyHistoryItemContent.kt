package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.alrezo.tornado.model.bean.HistoryRecord

class XcMyHistoryItemContent(val items: List<HistoryRecord>){
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // itemIndex must index this same items list, so the lazy list must be built over it or the
        // lookup throws.
        val item = items[itemIndex]
        // Type 0 is an article record, everything else is shown as a user
        when(item.type){
            0 -> BuildArticleTinyItem(item)
            else -> BuildUserItem(item)
        }
    }
}
