/*
 * Holds the same six handles as the other refresh wrappers and calls refreshData with them, so a
 * caller can keep the refresh as a suspend object.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

class RefreshDataSuspend3(private val viewModel: TaskTypeViewModel, private val category: MutableState<SelectAllCategory>, private val valid: MutableState<ValidModel>, private val refreshState: UltraSwipeRefreshState, private val pageState: MutableState<PageStateData>, private val lazyListState: LazyListState) {
    suspend operator fun invoke() {
        // The captured MutableState values are passed by reference, so any writes made by
        // refreshData reach the states that the caller holds.
        refreshData(
            viewModel,
            category,
            valid,
            refreshState,
            pageState,
            lazyListState
        )
    }
}
