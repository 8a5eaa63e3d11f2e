/*
 * Bundles the refresh state, view model and list state handles so that a later suspend call can
 * run loadMore with them.
 */
package com.alrezo.tornado.compose.console.sys.base.data.tasktype

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.agri.sys.Common_task_type
import com.alrezo.tornado.model.api.agri.sys.SelectAllCategory
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

/**
 * The State parameters hasMore and list can only be read here, while category, valid and pageState
 * are MutableState, so loadMore is able to write them.
 */
class LoadMoreSuspend(private val refreshState: UltraSwipeRefreshState, private val viewModel: TaskTypeViewModel, private val hasMore: State<Boolean>, private val category: MutableState<SelectAllCategory>, private val valid: MutableState<ValidModel>, private val pageState: MutableState<PageStateData>, private val list: State<List<Common_task_type>>) {
    suspend operator fun invoke() {
        // The arguments go to loadMore unchanged, in the order its parameters expect.
        loadMore(
            refreshState,
            viewModel,
            hasMore,
            category,
            valid,
            pageState,
            list
        )
    }
}
