/*
 * Bundles the states that a load-more step needs, so that step can be started with a single
 * suspend call. When invoked, it passes every held value unchanged to taskTypeListScreenLoadMore.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.Common_task_type
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private class TaskTypeLoadMoreAction(
    private val refreshState: UltraSwipeRefreshState,
    private val viewModel: TaskTypeViewModel,
    private val hasMore: State<Boolean>,
    private val category: MutableState<SelectAllCategory>,
    private val valid: MutableState<ValidModel>,
    private val pageState: MutableState<PageStateData>,
    private val list: State<List<Common_task_type>>,
) {
    /**
     * Suspends until taskTypeListScreenLoadMore returns. The state holders themselves are passed,
     * so the function reads their current values rather than the values at construction.
     */
    suspend operator fun invoke() {
        taskTypeListScreenLoadMore(refreshState, viewModel, hasMore, category, valid, pageState, list)
    }
}
