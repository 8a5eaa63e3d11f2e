/*
 * Keeps the paging state for a trace product picker sheet and defines a loader that asks the view
 * model for one page of products, filtered by keyword. The loader then updates the list, the page
 * state, the swipe indicators and whether more pages remain. page and keyword are read when
 * loadData runs, so a caller sets them first.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState

@Composable
fun ShowTraceProductSheet(
    model: TraceBatchEditViewModel
) {
    val refreshState = rememberUltraSwipeRefreshState()
    // Paging starts at 1; loadData treats page 1 as a fresh load and any higher page as an append.
    var page by remember { mutableIntStateOf(1) }
    var pageState by remember { mutableStateOf(PageState.LOADING.obtain()) }
    var keyword by remember { mutableStateOf("") }
    var productList by remember { mutableStateOf<List<Trace_product>?>(null) }
    var hasMore by remember { mutableStateOf(false) }

    // Fetches the current page of trace products; later pages are appended to the list.
    suspend fun loadData() {
        // The full loading state shows only for the first page; later pages keep the current list
        // visible.
        if (page == 1) pageState = PageState.LOADING.obtain()
        // An empty keyword is sent as null rather than as an empty string.
        val result = model.traceProduct(page, keyword.ifEmpty { null })
        // Both indicators are cleared before the result is checked, so a failed request still
        // stops the spinner.
        refreshState.isRefreshing = false
        refreshState.isLoading = false
        // On failure the list and hasMore keep their previous values; only the page state switches
        // to the error layout.
        result.exceptionOrNull()?.let {
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
        }
        result.onSuccess { data ->
            if (data != null) {
                pageState = PageState.CONTENT.obtain()
                // Page 1 replaces the list, so a refresh drops stale rows; later pages are
                // appended, e.g. 20 held plus 10 fetched gives 30.
                productList = if (page > 1) productList.orEmpty() + data else data
            }
            // An empty or null page ends paging, so the loader stops asking once the server
            // returns nothing.
            hasMore = !data.isNullOrEmpty()
        }
    }

}
