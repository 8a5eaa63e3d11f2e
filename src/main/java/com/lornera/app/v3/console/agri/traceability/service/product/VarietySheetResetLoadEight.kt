/*
 * Starts variety loading again at page 1 with the same steps as VarietySheetResetLoad: reset the
 * shared page state, then call showVarietySheetLoadData with every state it holds.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.zj.statelayout.PageStateData

class VarietySheetResetLoadEight(
    private val page: MutableIntState,
    private val viewModel: TraceProductEditViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val keyword: MutableState<String>,
    private val list: MutableState<List<Common_variety>>,
    private val hasMore: MutableState<Boolean>
) {
    /**
     * Suspends until the load call returns.
     */
    suspend operator fun invoke() {
        // The reset comes before the call, so a sheet left on page 4 is loaded from page 1.
        page.intValue = 1
        showVarietySheetLoadData(
            viewModel = viewModel,
            refreshState = refreshState,
            page = page,
            pageState = pageState,
            keyword = keyword,
            list = list,
            hasMore = hasMore
        )
    }
}
