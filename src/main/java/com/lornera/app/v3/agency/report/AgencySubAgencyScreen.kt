/*
 * Shows a paged, pull-to-refresh list of second-level agencies, plus an optional tip dialog, all
 * driven by AgencySubAgencyViewModel. The view model's list, extInfo and hasMore flows are the
 * shared state; the local refreshData and loadMore lambdas are the only writers, and each one
 * calls subAgency() for the page currently stored in viewModel.page. A refresh resets that page to
 * 1 and replaces the list, while load-more moves to the next page and appends to it. The local
 * pageState picks between the loading, content, empty and error layouts, and extInfo supplies the
 * title count and the tip text.
 */
package com.lornera.app.v3.agency.report

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import de.charlex.compose.material3.HtmlText
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgencySubAgencyScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencySubAgencyViewModel = viewModel(),
    gotoAgencyInfo: (agencyId: Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // list stays null until the first successful refresh writes a value, which is how "not yet
    // loaded" differs from "loaded but empty".
    val list = viewModel.list.collectAsState()
    val extInfo = viewModel.extInfo.collectAsState()
    // The initial value true keeps the normal loading footer visible and lets loadMore run until
    // the flow reports otherwise.
    val hasMore = viewModel.hasMore.collectAsState(true)
    // This is computed once, from whatever list the view model already holds. After that it
    // changes only through refreshData, loadMore or their failures, not by watching list.
    val pageState = remember {
        mutableStateOf(
            when {
                list.value == null -> PageState.LOADING.obtain()
                list.value!!.isNotEmpty() -> PageState.CONTENT.obtain()
                else -> PageState.EMPTY.obtain()
            }
        )
    }
    val lazyListState = rememberLazyListState()
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    val refreshState = rememberUltraSwipeRefreshState()
    // This resets paging, so the flow is hasMore back to true and page back to 1, then a fresh
    // request. The result replaces the list rather than extending it. hasMore is not lowered here,
    // even when page 1 comes back empty.
    val refreshData: suspend () -> Unit = {
        viewModel.hasMore.value = true
        viewModel.page = 1
        viewModel.subAgency().onFailure {
            // Any failure replaces the whole screen with the error layout, whose retry runs this
            // same lambda again.
            pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData((it.message)))
            refreshState.isRefreshing = false
        }.onSuccess {
            pageState.value =
                (if (it.content.isEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
            refreshState.isRefreshing = false
            // The page state is set before the list, so a CONTENT or EMPTY layout is chosen from
            // the response itself.
            viewModel.list.value = it.content
            viewModel.extInfo.value = it.extInfo
        }
    }
    // When hasMore is false this does nothing, and the refresh footer's loading flag is never set.
    val loadMore: suspend () -> Unit = {
        if (hasMore.value) {
            refreshState.isLoading = true
            // The page number moves forward before the request, so subAgency() fetches the next
            // page. For example, after a refresh page is 1, the first load-more asks for page 2,
            // and the next one for page 3.
            viewModel.page += 1
            viewModel.subAgency().onFailure {
                pageState.value = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                refreshState.isLoading = false
            }.onSuccess {
                pageState.value = PageState.CONTENT.obtain()
                refreshState.isLoading = false
                // The first empty page ends paging. For example, if page 3 returns no items,
                // hasMore becomes false, the footer switches to the no-more footer, and later
                // load-more calls stop until a refresh sets it back to true.
                viewModel.hasMore.value = it.content.isNotEmpty()
                // The new items are appended to the current list, and extInfo is replaced by the
                // newest response.
                viewModel.list.value = list.value?.plus(it.content)
                viewModel.extInfo.value = it.extInfo
            }
        }
    }
    // Keyed on Unit, this loads the first page once, when the screen enters composition.
    LaunchedEffect(Unit) {
        refreshData()
    }
    // This is set true only by the tip action in the app bar. Both dismissing the dialog and its
    // confirm button set it back to false.
    val showDialog = remember {
        mutableStateOf(false)
    }
    if (showDialog.value) {
        val shape = RoundedCornerShape(10.dp)
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                TextButton(onClick = { showDialog.value = false }) {

                }
            },
            modifier = Modifier.background(
                colorResource(id = R.color.white),
                shape = shape
            ),
            title = {
                Text((extInfo.value?.get("tipTitle") as? String) ?: "")
            },
            text = {
                HtmlText(
                    text = ((extInfo.value?.get("tipContent") as? String) ?: "").replace(
                        "\n",
                        "<br>"
                    ),
                    fontSize = 15.sp,
                    lineHeight = 19.sp
                )
            },
            shape = shape,
            containerColor = Color.Transparent
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            val owner = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = {
                    val countNum = extInfo.value?.get("countNum") as? Double
                    val subCount = if (countNum != null) "(${countNum.toInt()}位代理)" else ""
                    Text(text = "二级代理${subCount}")
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = {
                        owner?.onBackPressedDispatcher?.onBackPressed()
                    }) {

                    }
                },
                actions = {
                    val tipContent = extInfo.value?.get("tipContent") as? String
                    if (tipContent != null) {
                        IconButton(
                            onClick = {
                                showDialog.value = true
                            },
                        ) {

                        }
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                ),
            )
        },
    ) {
        DefaultStateLayout(
            Modifier
                .padding(it)
                .fillMaxSize(),
            pageState.value,
            onRetry = { scope.launch { refreshData() } }) {
            BoxWithBackToTopButton(lazyListState = lazyListState) {
                UltraSwipeRefresh(
                    state = refreshState,
                    onRefresh = {
                        refreshState.isRefreshing = true
                        scope.launch { refreshData() }
                    },
                    onLoadMore = {
                        scope.launch { loadMore() }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(id = R.color.grey_v2)),
                    loadMoreEnabled = true,
                    headerIndicator = {
                        ClassicRefreshHeader(it)
                    },
                    footerIndicator = {
                        if (hasMore.value) {
                            ClassicRefreshFooter(it)
                        } else {
                            DefaultNoMoreRefreshFooter()
                        }
                    },
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.grey_v2)),
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp)
                    ) {
                        // A null list renders as an empty column.
                        val subAgencies = list.value ?: emptyList()
                        items(subAgencies.size) {
                            // SubAgencyItem gets the whole list, the navigation callback and the
                            // row index.
                            SubAgencyItem(subAgencies, gotoAgencyInfo, it)
                        }
                    }
                }
            }

        }
    }
}
