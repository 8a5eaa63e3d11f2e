/*
 * Shows a paged order list for the current search keyword, with a state layout that switches
 * between loading, empty, error and content. The starting page state comes from whatever list the
 * view model already holds, and a launched effect then runs refreshData once. refreshData resets
 * paging to page 1 and replaces the list, while loadMore moves to the next page and appends to it.
 * Both loaders drive the swipe-refresh indicators and the page state, and both are passed to the
 * list content.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

@Composable
internal fun OrderListByType(
    modifier: Modifier = Modifier,
    viewModel: AgencyOrderListByTypeViewModel = remember { AgencyOrderListByTypeViewModel() },
    searchViewModel: AgencyOrderListViewModel = remember { AgencyOrderListViewModel() },
    gotoAgencyInfo: (Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val list = viewModel.list.collectAsState()
    val hasMore = viewModel.hasMore.collectAsState()
    val keyword = searchViewModel.keyword.collectAsState()

    // Computed once: a null list means nothing is loaded yet and gives LOADING, an empty list
    // gives EMPTY, and any other list gives CONTENT.
    val pageState = remember {
        val defaultState = when {
            list.value == null || list.value!!.isEmpty() -> (if (list.value == null) PageState.LOADING else PageState.EMPTY).obtain()
            else -> PageState.CONTENT.obtain()
        }
        mutableStateOf(defaultState)
    }

    val listState = rememberLazyListState()

    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState = loadingState)
    val refreshState = rememberUltraSwipeRefreshState()

    // hasMore and page are reset before the request, so a later loadMore continues from page 2.
    // The keyword is read through keyword.value when the call runs, so the latest search text is
    // used.
    val refreshData: suspend () -> Unit = remember(viewModel, keyword, refreshState) {
        suspend {
            viewModel.hasMore.value = true
            viewModel.page = 1
            val res = viewModel.getAgencyOrderList(keyword.value)
            // On failure the whole page shows ERROR and the refresh indicator stops, while the
            // existing list is kept.
            res.exceptionOrNull()?.let {
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }
            res.onSuccess {
                // A null or empty result shows EMPTY and is still stored, so any earlier list is
                // replaced.
                pageState.value = (if (it.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
                refreshState.isRefreshing = false
                viewModel.list.value = it
            }
        }
    }
    val loadMore: suspend () -> Unit = remember(refreshState, viewModel, hasMore, keyword, list) {
        suspend {
            // When hasMore is false no request is made and the page number is not advanced.
            if (hasMore.value == true) {
                refreshState.isLoading = true
                // The page is advanced before the request is sent.
                viewModel.page++
                val res = viewModel.getAgencyOrderList(keyword.value)
                res.exceptionOrNull()?.let {
                    // A failed page load switches the whole screen to ERROR, not only the loading
                    // footer.
                    pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    refreshState.isLoading = false
                }
                res.onSuccess {
                    pageState.value = PageState.CONTENT.obtain()
                    refreshState.isLoading = false
                    // An empty or null page marks the end: if pages 1 and 2 return data and page 3
                    // returns none, hasMore becomes false.
                    viewModel.hasMore.value = !it.isNullOrEmpty()
                    // Appends only when a list is already loaded; otherwise the list stays null
                    viewModel.list.value = list.value?.plus(it.orEmpty())
                }
            }
        }
    }

    // The Unit key runs the first refresh only once while this composable stays in composition.
    LaunchedEffect(key1 = Unit, block = {
        refreshData()
    })
    DefaultStateLayout(
        modifier = modifier,
        pageStateData = pageState.value,
        onRetry = remember(scope, refreshData) {
            {
                // refreshData suspends but onRetry is a plain callback, so the retry is launched
                // in the remembered scope.
                scope.launch {
                    refreshData()
                }
            }
        },
    ) {
        OrderListRefreshContent(listState, refreshState, scope, refreshData, loadMore, hasMore, list, gotoAgencyInfo)
    }
}
