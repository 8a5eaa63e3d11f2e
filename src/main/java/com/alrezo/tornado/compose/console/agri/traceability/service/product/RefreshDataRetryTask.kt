/*
 * Holds the view model, validity state, refresh state, page state and list position so that a
 * retry can be started as one suspendable call.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.alrezo.tornado.model.api.console.ValidModel
import com.zj.statelayout.PageStateData

internal class RefreshDataRetryTask(private val viewModel: TraceProductViewModel, private val valid: MutableState<ValidModel>, private val refreshState: UltraSwipeRefreshState, private val pageState: MutableState<PageStateData>, private val lazyListState: LazyListState) {
    /**
     * A retry runs the same refreshData call, with the same arguments, as RefreshDataTask, so the
     * two behave the same.
     */
    suspend fun run() {
        refreshData(viewModel, valid, refreshState, pageState, lazyListState)

    }

}
