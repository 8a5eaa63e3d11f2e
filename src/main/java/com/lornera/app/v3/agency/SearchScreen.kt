/*
 * Runs the agency discover search list. SearchScreen collects goods, keyword and hasMore from
 * AgencyDiscoverSearchViewModel and draws them inside a swipe-refresh container that wraps a
 * StateLayout and a LazyColumn. A keyword change sets the page to loading, scrolls to the top and
 * calls refreshData. refreshData cancels the previous refresh job before launching a new one, and
 * its callbacks write the result back into viewModel.goods and choose the content, empty or error
 * page. Pulling to load more appends to the current goods, but only while hasMore is true. The
 * top-level helpers launch refresh or load-more in a caller's scope, and agencyDiscoverList draws
 * a styled goods column.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.obtain
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GroupListModel
import com.zj.statelayout.PageState
import com.zj.statelayout.StateLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.lornera.myktx.refresh

/**
 * Returns as soon as the coroutine is launched. Nothing here clears isRefreshing, so the refresh
 * lambda or its caller must reset it.
 */
internal fun agencyDiscoverRefreshClick(
    swipeState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    refresh: suspend () -> Unit,
) {
    // The indicator is set before the coroutine starts so it shows even if refresh suspends right
    // away.
    swipeState.isRefreshing = true
    scope.launch {
        refresh()
    }
}

/**
 * Launches loadMore in scope without touching any loading flag, unlike agencyDiscoverRefreshClick.
 * The returned Job is dropped, so nothing here can cancel it.
 */
internal fun agencyDiscoverLoadMoreClick(scope: CoroutineScope, loadMore: suspend () -> Unit) {
    scope.launch {
        loadMore()
    }
}

/**
 * goodsState.value is read inside the LazyColumn content block, so a new list recomposes the rows.
 * Rows are 10dp apart, with 10dp of padding above the first row and 60dp below the last.
 */
@Composable
internal fun agencyDiscoverList(listState: LazyListState, goodsState: State<List<GroupListModel.ContentBean>?>) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        contentPadding = PaddingValues(
            top = 10.dp,
            bottom = 60.dp,
        ),
    ) {
        // A null list renders as zero items rather than failing.
        val list = goodsState.value.orEmpty()
        items(list) { item ->
            SingleGoodsItem(bean = item)
        }
    }
}

/**
 * viewModel() supplies the view model from the nearest ViewModelStoreOwner, so the same instance
 * survives recomposition. goods, keyword and hasMore are collected as Compose state, so every
 * write to viewModel.goods recomposes this screen.
 */
@Composable
internal fun SearchScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencyDiscoverSearchViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val goods by viewModel.goods.collectAsState()
    val keyword by viewModel.keyword.collectAsState()
    val hasMore by viewModel.hasMore.collectAsState()
    val refreshState = rememberUltraSwipeRefreshState()
    // The initial page state is computed once from the goods at first composition; later changes
    // come only from the refresh, load-more and keyword paths below.
    var pageState by remember {
        mutableStateOf(
            if (!goods.isNullOrEmpty()) {
                PageState.CONTENT.obtain()
            } else {
                PageState.EMPTY.obtain()
            },
        )
    }
    // Both callbacks clear isRefreshing, so the header indicator stops on success and failure
    // alike.
    var refreshJob by remember { mutableStateOf<Job?>(null) }
    // Only one refresh job is tracked at a time. The previous job is cancelled before the new one
    // is stored, so a second pull or a keyword change replaces the earlier job instead of leaving
    // both tracked.
    val refreshData: () -> Unit = {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            // keyword is the value captured when this lambda was built. onDone replaces goods as a
            // whole instead of appending, which is what separates a refresh from load-more.
            viewModel.refresh(
                keyword = keyword,
                onDone = { result ->
                    viewModel.goods.value = result
                    refreshState.isRefreshing = false
                    pageState = if (result.isNullOrEmpty()) {
                        PageState.EMPTY.obtain()
                    } else {
                        PageState.CONTENT.obtain()
                    }
                },
                onFailed = {
                    // A refresh cancelled by a newer one fails with the cancellation; only the
                    // live one shows its failure.
                    if (isActive) {
                        refreshState.isRefreshing = false
                        pageState = PageState.ERROR.obtain()
                    }
                },
            )
        }
    }
    // The keyword effect scrolls this state to item 0 and the inner LazyColumn uses the same
    // state, so each new search starts at the top.
    val lazyListState = rememberLazyListState()

    // Reload whenever the keyword changes; a blank keyword clears the results.
    LaunchedEffect(keyword) {
        // A null or empty keyword never hits the view model; it just empties the list and shows
        // the empty page.
        if (!keyword.isNullOrEmpty()) {
            // Loading is shown before refreshData runs and stays until onDone or onFailed replaces
            // it.
            pageState = PageState.LOADING.obtain()
            // Scrolling is a suspend call, so it runs in its own coroutine and does not hold back
            // the refresh that follows.
            scope.launch {
                lazyListState.scrollToItem(0)
            }
            refreshData()
        } else {
            // An empty list is written instead of null, so the list composes with zero items and a
            // later append starts from an empty base.
            viewModel.goods.value = emptyList()
            pageState = PageState.EMPTY.obtain()
        }
    }

    // onRefresh sets isRefreshing before calling refreshData, which only ever clears the flag in
    // its callbacks, so the header spinner shows from the moment of the pull.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = {
            refreshState.isRefreshing = true
            refreshData()
        },
        onLoadMore = {
            if (!hasMore) {
                // Without more pages, the footer's loading flag is cleared at once and no request
                // is made.
                refreshState.isLoading = false
            } else {
                scope.launch {
                    // Results are appended: for example, 20 goods on screen plus a page of 10
                    // gives 30. A failure only stops the footer spinner and leaves both the list
                    // and the page state unchanged.
                    viewModel.loadMore(
                        keyword = keyword,
                        onDone = { more ->
                            viewModel.goods.value = goods.orEmpty() + more
                            refreshState.isLoading = false
                            pageState = if (goods.isNullOrEmpty()) {
                                PageState.EMPTY.obtain()
                            } else {
                                PageState.CONTENT.obtain()
                            }
                        },
                        onFailed = {
                            refreshState.isLoading = false
                        },
                    )
                }
            }
        },
        modifier = modifier,
        loadMoreEnabled = hasMore,
        headerIndicator = {
            if (it.isRefreshing) {
                // Both indicators pass error = false, so LoadingLayout always draws the spinner
                // here and the empty errorText is never shown.
                LoadingLayout(
                    error = false,
                    errorText = "",
                )
            }
        },
        footerIndicator = {
            if (hasMore && it.isLoading) {
                // The footer spinner also needs hasMore, so once the last page is reached, a
                // pending isLoading draws nothing.
                LoadingLayout(
                    error = false,
                    errorText = "",
                )
            }
        },
    ) {
        // Retry on the error or empty page reuses refreshData, so it also cancels any refresh
        // already running. The list inside reads goods directly, regardless of the page state.
        StateLayout(
            pageStateData = pageState,
            onRetry = { refreshData() },
        ) {
            LazyColumn(state = lazyListState) {
                items(goods.orEmpty()) { item ->
                    SingleGoodsItem(bean = item)
                }
            }
        }
    }
}

/** Refresh/load-more indicator of the search list: a spinner, or the error text when [error] is set. */
@Composable
internal fun LoadingLayout(error: Boolean, errorText: String) {
    // The box fills the width, adds 10dp of vertical padding and centres its child. The spinner is
    // fixed at 24dp with a 2dp stroke.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        contentAlignment = androidx.compose.ui.Alignment.Center,
    ) {
        if (error) {
            androidx.compose.material3.Text(errorText, color = colorResource(R.color.grey_v1))
        } else {
            androidx.compose.material3.CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        }
    }
}
