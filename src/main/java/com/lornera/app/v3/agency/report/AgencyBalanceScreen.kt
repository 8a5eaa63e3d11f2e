/*
 * Displays a paged list of AgencyFlow entries with pull-to-refresh and load-more, driven by the
 * view model's list, hasMore and page. refreshData resets page and hasMore, fetches with
 * getData(dest.type), replaces the list and picks an error, empty or content page state. loadMore
 * advances page and appends the new results. Both clear the flags of the shared
 * UltraSwipeRefreshState when they finish. Tapping a row stores its flow in selectedFlow, which
 * opens a dialog showing the content, a state icon and the signed amount.
 */
package com.lornera.app.v3.agency.report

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.buildAnnotatedForPrice
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AgencyFlow
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

@Composable
fun AgencyBalanceScreen(
    dest: AgencyBalanceDest, modifier: Modifier = Modifier,
    viewModel: AgencyBalanceViewModel = viewModel(),
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()


    val list by viewModel.list.collectAsState()
    // The initial value true is used until the flow's first value is collected, so the footer
    // starts in its loading style rather than the no-more style.
    val hasMore by viewModel.hasMore.collectAsState(true)

    // Without keys, remember computes this only at first composition, so a list already held by
    // the view model starts in CONTENT or EMPTY. After that, only the assignments in refreshData
    // and loadMore change the page state.
    var pageState by remember {
        mutableStateOf(
            when {
                list == null -> PageState.LOADING
                list?.isEmpty() == true -> PageState.EMPTY
                else -> PageState.CONTENT
            }.obtain()
        )
    }

    val lazyListState = rememberLazyListState()

    DefaultLoadingDialog(rememberLoadingState())

    val refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState()

    // Page 1 and hasMore true are set before the fetch, so getData requests the first page and
    // load-more is re-enabled. On success the fetched list replaces the old one instead of being
    // appended.
    val refreshData: suspend () -> Unit = {
        viewModel.hasMore.value = true
        viewModel.page = 1
        val result = viewModel.getData(dest.type)

        result.exceptionOrNull()?.let {
            // An error swaps the whole layout to the error view, even when rows were shown before.
            // Clearing isRefreshing stops the header spinner.
            pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
            refreshState.isRefreshing = false
        }
        if (result.isSuccess) {
            val list = result.getOrThrow()
            pageState = if (list.isEmpty()) {
                PageState.EMPTY.obtain()
            } else {
                PageState.CONTENT.obtain()
            }
            refreshState.isRefreshing = false
            viewModel.list.value = list
        }
    }

    // Runs only while hasMore is true. The page is incremented before the request, so the first
    // load-more after a refresh asks for page 2.
    val loadMore: suspend () -> Unit = {
        if (hasMore) {
            refreshState.isLoading = true

            viewModel.page++
            val result = viewModel.getData(dest.type)

            result.exceptionOrNull()?.let {
                pageState = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isLoading = false
            }
            if (result.isSuccess) {
                val moreList = result.getOrThrow()
                pageState = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                // An empty page sets hasMore to false. That switches the footer to the no-more
                // indicator and makes later loadMore calls do nothing until the next refresh
                // resets it.
                viewModel.hasMore.value = moreList.isNotEmpty()
                // The new page is appended to the current list, for example 20 rows plus 20 gives
                // 40. If list is null, the result stays null.
                viewModel.list.value = list?.plus(moreList)
            }
        }
    }


    // The Unit key makes the first load run once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        refreshData()
    }

    // A non-null value shows the dialog. Both the dismiss request and the confirm button set it
    // back to null, which removes the dialog.
    var selectedFlow by remember { mutableStateOf<AgencyFlow?>(null) }
    if (selectedFlow != null) {
        AlertDialog(
            onDismissRequest = {
                selectedFlow = null // 明确设置为null
            }, confirmButton = {
                TextButton(onClick = {
                    selectedFlow = null // 明确设置为null
                }) {
                }
            },
            modifier = Modifier.background(
                color = colorResource(R.color.white), shape = RoundedCornerShape(10.dp)
            ),
            title = { Text(text = selectedFlow!!.content ?: "") },
            text = {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // State 0 shows a clock icon and state 2 shows a warning icon. Any other state
                    // shows no icon, only the amount.
                    when (selectedFlow?.state) {
                        0 -> {
                            Icon(
                                painterResource(R.drawable.ic_baseline_access_time_24),
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .size(16.dp),
                                tint = selectedFlow!!.stateColor
                            )
                        }

                        2 -> {
                            Icon(
                                painterResource(R.drawable.ic_outline_warning_amber_24),
                                modifier = Modifier
                                    .padding(end = 5.dp)
                                    .size(16.dp),
                                tint = selectedFlow!!.stateColor
                            )
                        }

                    }
                    Text(
                        text = buildAnnotatedForPrice(
                            selectedFlow!!.totalMoney,
                            prefixFontSize = 16.sp
                        ) {
                            // The sign comes from typeID. A negative value gives "-", and zero or
                            // any positive value gives "+", so typeID -1 is shown as a debit.
                            append(if (selectedFlow!!.typeID < 0) "-" else "+")
                        },
                        color = selectedFlow!!.stateColor,
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.rubik_bold)),
                        maxLines = 1
                    )
                }
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent
        )
    }

    Scaffold(topBar = {

    }) { paddingValues ->
        DefaultStateLayout(
            Modifier
                .padding(paddingValues)
                .fillMaxSize(), pageState, onRetry = {
                scope.launch {
                    // Retry reruns the same first-page load but does not set isRefreshing, so no
                    // pull header appears during it.
                    refreshData()
                }
            }) {
            BoxWithBackToTopButton(lazyListState) {
                // isRefreshing is set before launching so the header shows at once. refreshData
                // clears it on both success and failure.
                val onRefresh: () -> Unit = {
                    refreshState.isRefreshing = true

                    scope.launch {
                        refreshData()
                    }
                }
                // isLoading is not set here, because loadMore sets it itself and only when more
                // data is expected.
                val onLoadMore: () -> Unit = {
                    scope.launch { loadMore() }
                }

                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    loadMoreEnabled = true,
                    headerIndicator = {
                        ClassicRefreshHeader(it)
                    },
                    footerIndicator = {
                        if (hasMore) {
                            ClassicRefreshFooter(it) // 使用经典样式（箭头+文字）
                        } else {
                            DefaultNoMoreRefreshFooter()// 无更多数据提示
                        }
                    }
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                colorResource(R.color.grey_v2)
                            ),
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        // A null list, before the first successful load, renders zero rows instead
                        // of failing.
                        val safeList = list ?: emptyList()

                        // Clicking a row passes its flow up, and the row's AgencyFlow becomes
                        // selectedFlow, which opens the detail dialog.
                        items(safeList) { agencyFlow ->
                            agencyBalanceItem(agencyFlow) {
                                selectedFlow = it
                            }
                        }
                    }
                }
            }
        }
    }
}
