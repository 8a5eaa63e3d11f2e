/*
 * Shows a user's article list in a swipe-to-refresh container with pull-to-refresh, load-more and
 * a back-to-top wrapper that shares the list's scroll state. Articles arrive grouped by month and
 * then by day, and each month gets a sticky title row. Items from forusArticles come after all
 * monthly groups. Refresh and load-more run as coroutines in the caller's scope, and canLoadMore
 * switches both paging and the footer.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.model.bean.XcUserHomeContents
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reading through the State delegate returns state.value as it is at the moment of the call.
 */
private fun readPageState(state: MutableState<PageStateData>): PageStateData {
    val currentPageState by state
    return currentPageState
}

// Any page state change (e.g. a retry) reloads the list from the start.
private fun refreshOnPageStateChange(
    scope: CoroutineScope,
    onRefresh: suspend () -> Unit,
    pageState: PageStateData,
) {
    // Starts onRefresh in the given scope and returns at once without waiting for the refresh to
    // finish.
    scope.launch { onRefresh() }
}

@Composable
internal fun MyArticleListContent(
    listState: LazyListState,
    modifier: Modifier,
    swipeRefreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    canLoadMore: State<Boolean>,
    dest: XcMyArticlesDest,
    articlesByMonth: State<List<XcUserHomeContents>>,
    viewModel: XcMyArticlesViewModel,
    forusArticles: State<List<EinsteinContentListModel.ContentBean>?>,
) {
    BoxWithBackToTopButton(listState) {
        // A pull sets isRefreshing to true before the refresh is launched, so the header shows at
        // once. Nothing in this function sets it back to false, so other code must clear it.
        UltraSwipeRefresh(
            state = swipeRefreshState,
            onRefresh = {
                swipeRefreshState.isRefreshing = true
                scope.launch { onRefresh() }
            },
            onLoadMore = {
                scope.launch { onLoadMore() }
            },
            modifier = modifier.fillMaxSize(),
            loadMoreEnabled = canLoadMore.value,
            headerIndicator = { ClassicRefreshHeader(it) },
            footerIndicator = {
                if (canLoadMore.value) {
                    // When canLoadMore is false, loadMoreEnabled is off as well and the footer
                    // shows the no-more footer instead.
                    ClassicRefreshFooter(it)
                } else {
                    DefaultNoMoreRefreshFooter()
                }
            },
        ) {
            // The 1dp gaps over the grey background show as thin lines between rows. The bottom
            // padding adds 120dp of empty space after the last item.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.grey_v2)),
                state = listState,
                contentPadding = PaddingValues(bottom = 120.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // For any type other than 1, the profile header stays pinned above the month
                // titles.
                if (dest.type != 1) {
                    stickyHeader { MyArticlesHeader() }
                }
                // Articles grouped by month (sticky title), then by day.
                articlesByMonth.value.forEach { month ->
                    stickyHeader(key = month.title, contentType = "stickyHeader") {
                        Text(
                            text = month.title ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.grey_v2))
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    // A null dayList or a null articleListInDay adds no rows. detaisKeyID must be
                    // unique across every day and month, and also across the items below.
                    month.dayList?.forEach { day ->
                        itemsIndexed(
                            items = day.articleListInDay ?: emptyList(),
                            key = { _, model -> model.detaisKeyID },
                        ) { index, model ->
                            MyArticleItem(index, model, month, day, dest, viewModel, scope, onRefresh)
                        }
                    }
                }
                // A null value is treated as an empty list, so only the monthly groups are shown.
                items(
                    items = forusArticles.value ?: emptyList(),
                    key = { it.detaisKeyID },
                ) { model ->
                    ForusArticleItem(model, dest, viewModel, scope, onRefresh)
                }
            }
        }
    }
}
