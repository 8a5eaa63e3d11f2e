/*
 * Stores the view model, filter states, refresh state, page state and list scroll state so that
 * invoking this object later runs refreshData with them.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

class RefreshDataSuspend1(private val viewModel: TaskTypeViewModel, private val category: MutableState<SelectAllCategory>, private val valid: MutableState<ValidModel>, private val refreshState: UltraSwipeRefreshState, private val pageState: MutableState<PageStateData>, private val lazyListState: LazyListState) {
    suspend operator fun invoke() {
        // No work is done here beyond forwarding: a call to invoke suspends for as long as
        // refreshData runs, and each call uses the same captured state handles.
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
