/*
 * Puts the order list inside a pull-to-refresh container with load-more and a back-to-top button.
 * Each gesture launches the caller's suspending onRefresh or onLoadMore in the passed scope.
 * Refresh first sets isRefreshing to true, and nothing here sets it back to false. The footer
 * switches between a load-more indicator and a no-more footer according to showMoreButton. Each
 * order is drawn by BuildOrderItem, with onItemClick as its sub-agency handler.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AgencyOrderModel
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Pull-to-refresh wrapper, back-to-top box and the lazy list of orders.

private fun orderListPageState(state: MutableState<PageStateData>): PageStateData = state.value

// Retry from the page state layout reloads the list.
private fun retryOrderList(scope: CoroutineScope, onRetry: suspend () -> Unit, pageStateData: PageStateData) {
    // The suspend retry runs in the caller's scope so the state layout's callback can stay
    // non-suspending.
    scope.launch {
        // Each call launches its own coroutine, and an earlier retry that is still running is not
        // cancelled.
        onRetry()
    }
}

/**
 * The caller owns listState, swiperefreshState and scope. The two State parameters are read during
 * composition, so changes to them recompose the footer and the rows.
 */
@Composable
internal fun OrderListRefreshContent(
    listState: LazyListState,
    swiperefreshState: UltraSwipeRefreshState,
    scope: CoroutineScope,
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    showMoreButton: State<Boolean>,
    orderListState: State<List<AgencyOrderModel.ContentBean>?>,
    onItemClick: (Int) -> Unit
) {
    // The same listState drives this box and the LazyColumn, so the back-to-top button scrolls
    // this list.
    BoxWithBackToTopButton(listState) {


        // The container uses the same grey_v2 background as the list, so no colour change shows
        // while pulling.
        UltraSwipeRefresh(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2)),
            state = swiperefreshState,
            onRefresh = {
                swiperefreshState.isRefreshing = true
                scope.launch {
                    // isRefreshing was already set before this launch, so the header shows its
                    // refreshing state at once, before onRefresh has done any work.
                    onRefresh()
                }
            },
            onLoadMore = {
                scope.launch {
                    // Unlike refresh, no loading flag is set here before launching.
                    onLoadMore()
                }
            },
            loadMoreEnabled = true,
            headerIndicator = {
                ClassicRefreshHeader(it)
            },
            footerIndicator = {
                if (showMoreButton.value) {
                    // Reading showMoreButton.value here makes the footer switch when the flag
                    // changes.
                    ClassicRefreshFooter(
                        state = it,
                    )
                } else {
                    // Only the footer content depends on the flag; loadMoreEnabled above is always
                    // true.
                    DefaultNoMoreRefreshFooter()
                }
            }
        ) {
            // With a grey background and 1dp spacing, a thin grey line shows between white cards.
            // The 60dp bottom padding leaves scrollable space after the last card.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.grey_v2)),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                state = listState,
                contentPadding = PaddingValues(bottom = 60.dp)
            ) {


                // A null order list renders as no rows rather than failing.
                items(orderListState.value ?: emptyList()) { listItem ->

                    BuildOrderItem(bean = listItem, gotoAgencyInfo = onItemClick)
                }
            }
        }

    }
}
