/*
 * Runs one shop search and writes the outcome into Compose state holders that the caller owns. The
 * private readers and the setter wrap those holders. loadData reads the keyword and page number
 * and shows the loading page for page 1. It then awaits the view model's search, stops both swipe
 * indicators, and fills either the error page or the merchant list and the hasMore flag. It never
 * changes the page number, so callers must set it before each call, 1 for a new search.
 */
package com.lornera.app.v3.console.agri.traceability.base

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.model.bean.SearchDataBean.MerchantData
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData

/**
 * The page number is read twice by loadData, once for the request and once after it returns to
 * choose between replacing and appending.
 */
private fun pageNumber(state: MutableIntState) = state.intValue

private fun keyword(state: MutableState<String>) = state.value

private fun pageState(state: MutableState<PageStateData>) = state.value

private fun merchantList(state: MutableState<List<MerchantData>?>) = state.value

private fun hasMore(state: MutableState<Boolean>) = state.value

/**
 * Written only on success, so a failed request leaves the previous paging decision in place.
 */
private fun setHasMore(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Loads one page of shop search results; pages after the first are appended to the current list.
internal suspend fun loadData(
    viewModel: TraceBaseEditViewModel,
    swipeState: UltraSwipeRefreshState,
    keywordState: MutableState<String>,
    pageNumberState: MutableIntState,
    pageState: MutableState<PageStateData>,
    merchantListState: MutableState<List<MerchantData>?>,
    hasMoreState: MutableState<Boolean>
) {
    // A blank keyword skips the request entirely, leaving the list, page state and swipe flags as
    // they were.
    if (keyword(keywordState).isEmpty()) return

    // The full-page loading state shows only for the first page; later pages rely on the swipe
    // footer.
    if (pageNumber(pageNumberState) == 1) setPageState(pageState, PageState.LOADING.obtain())
    // The request uses the page number and keyword as they stand at this moment; nothing in
    // loadData writes either holder.
    val result = viewModel.searchHome(pageNumber(pageNumberState), keyword(keywordState))
    // Both swipe indicators are cleared before checking the result, so they stop on failure too.
    swipeState.isRefreshing = false
    swipeState.isLoading = false
    result.onFailure {
        // Only the page state changes on failure, and the merchant list and hasMore keep their
        // values, so rows from earlier pages stay in the holder.
        setPageState(pageState, PageState.ERROR.obtain(StateData.defaultErrorData(it.message)))
    }.onSuccess { data ->
        setPageState(pageState, PageState.CONTENT.obtain())
        // Page 1 replaces the list with the fetched rows. On page 3, with 20 rows held and 10
        // fetched, the holder ends with 30 rows, old ones first.
        setMerchantList(
            merchantListState,
            if (pageNumber(pageNumberState) > 1) merchantList(merchantListState).orEmpty() + data.merchantData else data.merchantData
        )
        // An empty or null page ends paging; any non-empty page keeps paging on, even if it was
        // short.
        setHasMore(hasMoreState, data.merchantData.isNullOrEmpty().not())
    }
}
