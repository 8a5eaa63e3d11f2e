/*
 * Top-level helpers drive the trace product list screen: clearing a search, refreshing from page
 * one and appending the next page. Each writes its results into TraceProductViewModel's state and
 * into the screen's page state and swipe-refresh flags. Small accessor functions read or write
 * single Compose state values. Refresh and load-more are suspend functions that call
 * model.traceProduct with the selected service's id and branch on the returned Result. Both stop
 * the refreshing or loading indicator whether the call fails or succeeds.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

/**
 * Only the id of this selected service is passed on to traceProduct.
 */
private fun traceProductListScreenLambda1(serviceSelected: MutableState<ValidModel>): ValidModel = serviceSelected.value

private fun traceProductListScreenLambda6(pageState: MutableState<PageStateData>): PageStateData = pageState.value

internal fun traceProductListScreenLambda10(keyword: MutableState<String>): String = keyword.value

/**
 * 清除搜索，恢复搜索前的列表与页码
 */
internal fun traceProductListScreenClearSearch(
    focusManager: FocusManager,
    model: TraceProductViewModel,
    keyword: MutableState<String>,
    list: State<List<Trace_product>?>,
    pageState: MutableState<PageStateData>
) {
    // Passing true clears focus even if the focused element would otherwise keep it.
    focusManager.clearFocus(true)
    // The keyword is cleared both in the screen's own state and in the model, so the two cannot
    // disagree.
    traceProductListScreenLambda11(keyword, "")
    model.keyword.value = ""
    model.showSearch.value = false
    // Restores the list and page saved before searching; the empty or content state is then judged
    // from the list state passed in, not from the restored value. The page goes back before the
    // list, since setting the list stores the current page in pageTemp.
    model.page = model.pageTemp.value
    model.list.value = model.listTemp.value
    // More pages are assumed again, so paging can go on from the restored list.
    model.hasMore.value = true
    val items = traceProductListScreenLambda3(list)
    traceProductListScreenLambda7(
        pageState,
        (if (items != null && items.isNotEmpty()) PageState.CONTENT else PageState.EMPTY).obtain()
    )
}

/**
 * 刷新列表并回到顶部
 */
internal suspend fun traceProductListScreenRefreshData(
    model: TraceProductViewModel,
    serviceSelected: MutableState<ValidModel>,
    refreshState: UltraSwipeRefreshState,
    pageState: MutableState<PageStateData>,
    listState: LazyListState
) {
    // Paging starts over before the request: more pages are assumed and the page goes back to 1.
    model.hasMore.value = true
    model.page = 1
    val service = traceProductListScreenLambda1(serviceSelected).id
    val result = model.traceProduct(service)
    // On failure the page shows an error with the exception message and the refresh indicator
    // stops, while the list keeps its old value.
    result.exceptionOrNull()?.run {
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(message))
        refreshState.isRefreshing = false
    }
    result.isSuccess.let {
        result.getOrNull()?.let { data ->
            pageState.value = (if (data.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
            refreshState.isRefreshing = false
            model.list.value = data
            // The list is scrolled to its first item only after the new data is set, so the view
            // starts at the top of the fresh first page.
            listState.scrollToItem(0)
        }
    }
}

/**
 * 加载更多
 */
internal suspend fun traceProductListScreenLoadMore(
    refreshState: UltraSwipeRefreshState,
    model: TraceProductViewModel,
    hasMore: State<Boolean>,
    serviceSelected: MutableState<ValidModel>,
    pageState: MutableState<PageStateData>,
    list: State<List<Trace_product>?>
) {
    // No request is made once hasMore is false, which happens after a page comes back empty.
    if (!traceProductListScreenLambda4(hasMore)) return
    refreshState.isLoading = true
    // The page number is advanced before the request and rolled back on failure, so a retry
    // asks for the same page again.
    model.page += 1
    val service = traceProductListScreenLambda1(serviceSelected).id
    val result = model.traceProduct(service)
    result.exceptionOrNull()?.run {
        model.page -= 1
        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(message))
        refreshState.isLoading = false
    }
    result.isSuccess.let {
        result.getOrNull()?.let { data ->
            pageState.value = PageState.CONTENT.obtain()
            refreshState.isLoading = false
            // If page 3 returns zero items, hasMore becomes false and the next call stops at the
            // guard above.
            model.hasMore.value = data.isNotEmpty()
            // The new page is added after the current items; if the current list is null, the safe
            // call yields null instead of the new data.
            model.list.value = traceProductListScreenLambda3(list)?.plus(data)
        }
    }
}

/**
 * This snapshot is what load-more appends to and what clearing the search checks for emptiness.
 */
internal fun traceProductListScreenLambda3(list: State<List<Trace_product>?>): List<Trace_product>? = list.value

internal fun traceProductListScreenLambda4(hasMore: State<Boolean>): Boolean = hasMore.value

private fun traceProductListScreenLambda7(pageState: MutableState<PageStateData>, value: PageStateData) {
    pageState.value = value
}

internal fun traceProductListScreenLambda8(showSearch: State<Boolean>): Boolean = showSearch.value

private fun traceProductListScreenLambda11(keyword: MutableState<String>, value: String) {
    keyword.value = value
}
