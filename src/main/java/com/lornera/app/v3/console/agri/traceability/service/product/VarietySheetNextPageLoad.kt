/*
 * Moves the variety sheet to its next page and then loads it through showVarietySheetLoadData,
 * handing over every Compose state it was built with. The page goes up first, so the loader reads
 * the new value from the shared MutableIntState.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.farm.basic.Common_variety
import com.zj.statelayout.PageStateData

class VarietySheetNextPageLoad(
    private val page: MutableIntState,
    private val viewModel: TraceProductEditViewModel,
    private val refreshState: UltraSwipeRefreshState,
    private val pageState: MutableState<PageStateData>,
    private val keyword: MutableState<String>,
    private val list: MutableState<List<Common_variety>>,
    private val hasMore: MutableState<Boolean>
) {
    /**
     * Suspends for the load call; a sheet on page 2 asks the loader for page 3.
     */
    suspend operator fun invoke() {

        // 增加页码
        page.intValue = page.intValue + 1

        // 加载数据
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
