/*
 * Shows a paged list of AgencyFlow entries from AgencyBalanceViewModel, with pull-to-refresh and
 * load-more, and opens a dialog for a tapped entry. refreshData fetches page 1 through
 * model.getData(dest.type) and replaces model.list, while loadMore moves to the next page and
 * appends to it. model.list is LiveData observed as state, so every write recomposes the
 * LazyColumn. pageState is set by both loaders and drives DefaultStateLayout between loading,
 * content, empty and error. The first load is started once by a LaunchedEffect, and later loads
 * come from the swipe gestures or the error layout's click.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.FilledTonalIconTopAppBar
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.buildAnnotatedForPrice
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.AgencyFlow
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Builds the agency balance list screen for the given destination, whose type is passed to every
 * fetch.
 */
@Composable
fun AgencyBalanceScreen(
    dest: AgencyBalanceDest,
    modifier: Modifier = Modifier,
    model: AgencyBalanceViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // list stays null until the first result is written, and hasMore starts as true so the loading
    // footer shows before any response.
    val list by model.list.observeAsState()
    val hasMore by model.hasMore.observeAsState(true)
    // Computed only once by remember, so it reflects a list the ViewModel already holds (an empty
    // list gives EMPTY); after that only refreshData and loadMore change it.
    val pageState =
        remember { mutableStateOf(if (list == null) PageState.LOADING.obtain() else if (list!!.isNotEmpty()) PageState.CONTENT.obtain() else PageState.EMPTY.obtain()) }
    val listState = rememberLazyListState()
    DefaultLoadingDialog(loadingState = rememberLoadingState())

    val refreshState = rememberUltraSwipeRefreshState()

    // Rebuilt only when model, dest or refreshState change; pageState is the same remembered
    // holder across rebuilds.
    val refreshData: suspend () -> Unit = remember(model, dest, refreshState) {
        suspend {
                // Resetting hasMore lets loadMore run again and brings back the loading footer
                // after the end of the data was reached.
                model.hasMore.value = true
                // The page is set before the call, so the fetch that follows runs with page 1.
                model.page = 1
                val resultData = model.getData(dest.type)
                resultData.onFailure {
                    // A failure replaces the whole content with the error layout, whose click runs
                    // refreshData again.
                    pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    // isRefreshing is cleared on both outcomes so the header indicator always
                    // stops.
                    refreshState.isRefreshing = false
                }
                resultData.onSuccess { list ->
                    pageState.value = if (list.isEmpty()) PageState.EMPTY.obtain() else PageState.CONTENT.obtain()
                    refreshState.isRefreshing = false
                    // A refresh replaces the list rather than appending to it.
                    model.list.value = list
                }

        }
    }
    // Keyed on list and hasMore because the lambda reads their captured values; without the list
    // key, an append would build on an old snapshot of the list.
    val loadMore: suspend () -> Unit = remember(hasMore, refreshState, model, dest, list) {
        suspend {
                // When no more data is expected the call returns at once and never sets isLoading.
                if (hasMore) {
                    refreshState.isLoading = true
                    // The page number is advanced before the fetch, so the request after page 1
                    // runs with page 2.
                    model.page++
                    val resultData = model.getData(dest.type)
                    resultData.onFailure {
                        // A failed page load also switches the whole screen to the error layout,
                        // hiding rows that were already loaded.
                        pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                        refreshState.isLoading = false
                    }
                    resultData.onSuccess { newList ->
                        pageState.value = PageState.CONTENT.obtain()
                        refreshState.isLoading = false
                        // An empty page marks the end: the footer switches to
                        // DefaultNoMoreRefreshFooter and later loadMore calls do nothing until a
                        // refresh.
                        model.hasMore.value = newList.isNotEmpty()
                        // The new rows are appended to the captured list, e.g. 20 rows plus a page
                        // of 20 gives 40; if list is still null the result is null.
                        model.list.value = list?.plus(newList)
                    }
                }


        }
    }
    // The Unit key makes the first load run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        refreshData()
    }
    // Holds the tapped entry; a non-null value shows the dialog, and dismissing or confirming
    // clears it.
    val selectedItem = remember { mutableStateOf<AgencyFlow?>(null) }
    if (selectedItem.value != null) {
        // Read once into a local so every part of the dialog uses the same entry.
        val selectedFlow = selectedItem.value
        AlertDialog(
            onDismissRequest = { selectedItem.value = null },
            title = {
                Text(text = selectedFlow!!.content ?: "")
            },
            confirmButton = {
                TextButton(onClick = {
                    selectedItem.value = null
                }) {
                    Text(text = "确定")
                }
            },
            text = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // State 0 gets a clock icon and state 2 a warning icon; any other state shows
                    // only the amount.
                    when (selectedFlow?.state) {
                        0 -> {
                            Icon(
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .size(16.dp), painter = painterResource(
                                    id = R.drawable.ic_baseline_access_time_24
                                ), tint = selectedFlow!!.stateColor
                            )
                        }
                        2 -> {
                            Icon(
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .size(16.dp), painter = painterResource(
                                    id = R.drawable.ic_outline_warning_amber_24
                                ), tint = selectedFlow!!.stateColor
                            )
                        }
                    }
                    val price = buildAnnotatedForPrice(
                        money = selectedFlow!!.totalMoney,
                        mainTextSize = 16.sp,
                        boldMain = false
                    ) {
                        // The sign comes from typeID: a negative typeID such as -1 gives "-", and
                        // zero or positive gives "+".
                        append(if (selectedFlow.typeID < 0) "-" else "+")
                    }
                    Text(
                        text = price,
                        color = selectedFlow.stateColor,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.rubik_bold)),
                        maxLines = 1
                    )
                }
            },
            modifier = Modifier.background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(10.dp)
            ),
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent
        )
    }
    Scaffold(topBar = {
        FilledTonalIconTopAppBar(context = LocalContext.current, title = stringResource(R.string.info))
    }) { paddingValues ->
        DefaultStateLayout(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(), state = pageState.value, onClick = { scope.launch { refreshData() } }
        ) {
            // The back-to-top button is tied to listState, the same state the LazyColumn below
            // uses.
            BoxWithBackToTopButton(listState = listState) {
                    UltraSwipeRefresh(
                        state = refreshState,
                        onRefresh = {
                            refreshState.isRefreshing = true
                            scope.launch {
                                refreshData()
                            }
                        },
                        onLoadMore = {
                            scope.launch {
                                // Load-more always launches, but loadMore itself checks hasMore
                                // first.
                                loadMore()
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = colorResource(id = R.color.grey_v2)),
                        loadMoreEnabled = true,
                        headerIndicator = {
                            ClassicRefreshHeader(it)
                        },
                        footerIndicator = {
                            if (hasMore) {
                                ClassicRefreshFooter(it)
                            } else {
                                DefaultNoMoreRefreshFooter()
                            }
                        }
                    ) {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = colorResource(id = R.color.grey_v2)),
                            state = listState,
                            contentPadding = PaddingValues(bottom = 60.dp),
                            verticalArrangement = Arrangement.spacedBy(1.dp)
                        ) {
                            // A null list renders no rows rather than failing.
                            val items = list ?: emptyList()
                            items(items) { flow ->
                                AgencyFlowItem(flow = flow, onClick = { selectedItem.value = flow })
                            }
                        }
                    }
            }
        }
    }

}
