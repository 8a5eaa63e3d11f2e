/*
 * Suspend wrapper with the same fields and body as RefreshDataSuspend1, so invoking it runs
 * refreshData with the stored view model, category, valid, refresh, page and scroll states.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

class RefreshDataSuspend2(private val viewModel: TaskTypeViewModel, private val category: MutableState<SelectAllCategory>, private val valid: MutableState<ValidModel>, private val refreshState: UltraSwipeRefreshState, private val pageState: MutableState<PageStateData>, private val lazyListState: LazyListState) {
    suspend operator fun invoke() {
        // The arguments are forwarded in refreshData's parameter order, and invoke returns only
        // after refreshData does.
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
