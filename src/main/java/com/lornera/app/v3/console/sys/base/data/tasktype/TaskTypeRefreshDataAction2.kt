/*
 * Makes the same single suspend call to taskTypeListScreenRefreshData as
 * TaskTypeRefreshDataAction. It takes the same six constructor values and passes them in the same
 * order, so the list can be refreshed from another call site.
 */
package com.lornera.app.v3.console.sys.base.data.tasktype

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

private class TaskTypeRefreshDataAction2(
    private val viewModel: TaskTypeViewModel,
    private val category: MutableState<SelectAllCategory>,
    private val valid: MutableState<ValidModel>,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val lazyListState: LazyListState,
) {
    /**
     * The held MutableState objects are passed as they are, so any change to category or valid
     * made before this call is seen by the refresh.
     */
    suspend operator fun invoke() {
        taskTypeListScreenRefreshData(
            viewModel, category, valid,
            refreshState, pageState, lazyListState
        )
    }
}
