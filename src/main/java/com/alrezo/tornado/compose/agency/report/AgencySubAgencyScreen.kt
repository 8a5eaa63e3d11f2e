/*
 * Shows a paged, pull-to-refresh list of sub agencies and a page state that switches between
 * loading, empty, error and content. The composable observes list, extInfo and hasMore from
 * AgencySubAgencyViewModel's LiveData. Two suspend lambdas, refreshData and loadMore, call
 * viewModel.subAgency() and write the results back into that LiveData, which recomposes the
 * screen. refreshData runs once when the screen enters composition, and again on pull-to-refresh
 * or retry; loadMore runs from the swipe footer. extInfo supplies the agent count in the title and
 * the optional tip dialog text.
 */
package com.alrezo.tornado.compose.agency.report

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.BoxWithBackToTopButton
import com.alrezo.tornado.compose.helper.DefaultIndicator
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.SubAgency
import com.zj.statelayout.PageState
import de.charlex.compose.material3.HtmlText
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun AgencySubAgencyScreen(
    modifier: Modifier = Modifier,
    viewModel: AgencySubAgencyViewModel = viewModel(),
    gotoAgencyInfo:(agencyId : Int)->Unit
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()

    val list by viewModel.list.observeAsState()
    val extInfo by viewModel.extInfo.observeAsState()
    val hasMore by viewModel.hasMore.observeAsState(true)

    // The starting state comes from whatever list the view model already holds: null gives
    // LOADING, a non-empty list gives CONTENT, and an empty list gives EMPTY. remember has no
    // keys, so this runs only once, and every later change comes from refreshData or loadMore.
    var pageState by remember { mutableStateOf(if (list == null) obtain(PageState.LOADING) else if ((list as List<*>).isNotEmpty()) obtain(PageState.CONTENT) else obtain(PageState.EMPTY)) }

    val lazyListState = rememberLazyListState()

    val loadingDialog = rememberLoadingState()
    DefaultLoadingDialog(loadingDialog)

    val mRefreshState = rememberUltraSwipeRefreshState()

    // Resets hasMore to true and page to 1 before fetching, so a "no more" state left over from
    // earlier paging cannot block loadMore after a refresh. On success the list is replaced rather
    // than appended. On failure the whole page goes to ERROR. Both branches clear isRefreshing so
    // the header indicator stops.
    val refreshData = remember(viewModel, mRefreshState) {
        suspend {
            viewModel.hasMore.value = true
            viewModel.page = 1
            viewModel.subAgency().onFailure {
                pageState = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
                mRefreshState.isRefreshing = false
            }.onSuccess {
                pageState = obtain(if (it.content.isEmpty()) PageState.EMPTY else PageState.CONTENT)
                mRefreshState.isRefreshing = false
                viewModel.list.value = it.content
                viewModel.extInfo.value = it.extInfo
            }
        }
    }

    // The keys include hasMore and list so the lambda is rebuilt with current values; with a stale
    // list captured, the plus below would append to an old snapshot. The page number is raised
    // before the request, so page 1 from refreshData is followed by page 2, then 3.
    val loadMore = remember(mRefreshState, viewModel, hasMore, list) {
        suspend {
            // When the previous page came back empty, hasMore is false and the call does nothing.
            // For example, pages 1 and 2 return 20 items each and page 3 returns none: hasMore
            // turns false and the footer switches to DefaultNoMoreRefreshFooter.
            if (hasMore) {
                mRefreshState.isLoading = true
                viewModel.page++
                viewModel.subAgency().onFailure {
                    pageState = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
                    mRefreshState.isLoading = false
                }.onSuccess {
                    pageState = obtain(PageState.CONTENT)
                    mRefreshState.isLoading = false
                    viewModel.hasMore.value = it.content.isNotEmpty()
                    // Appends the new page to the current list. If list is still null, the result
                    // stays null.
                    viewModel.list.value = list?.plus(it.content)
                    viewModel.extInfo.value = it.extInfo
                }
            }
        }
    }

    // Set to true by the help icon in the top bar and cleared by dismissing the dialog or pressing
    // its button.
    var showTip by remember {
        mutableStateOf(false)
    }
    // The dialog text comes from extInfo. The tipTitle and tipContent values are used only when
    // they are Strings, otherwise an empty string. Newlines in tipContent are turned into <br>
    // because HtmlText renders the text as HTML.
    if (showTip) {
        AlertDialog(
            onDismissRequest = { showTip = false },
            confirmButton = {
                TextButton(onClick = {
                    showTip = false
                }) {
                    Text("明白")
                }
            },
            modifier = Modifier
                .background(colorResource(R.color.white), RoundedCornerShape(10.dp)),
            title = { Text(extInfo?.get("tipTitle") as? String ?: "") },
            text = {
                val tipContent = (extInfo?.get("tipContent") as? String)?.replace("\n", "<br>") ?: ""
                HtmlText(text = tipContent,
                    fontSize = 15.sp,
                    lineHeight = 19.sp, // 设置行间距
                )
            },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent)
    }

    // Keyed on Unit, so the first load runs once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        refreshData()
    }

    // The title appends the agent count only when extInfo's countNum is a Double, which is
    // truncated to an Int. For example, 12.0 shows as (12位代理), and a missing or non-Double value
    // shows just the base title.
    Scaffold(modifier = modifier,
        topBar = {
            val dispatcher = LocalOnBackPressedDispatcherOwner.current
            TopAppBar(
                title = {
                    Text("二级代理" + if (extInfo?.get("countNum") as? Double != null) "(${(extInfo!!["countNum"] as Double).toInt()}位代理)" else "") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = { dispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back")
                    }
                },
                actions = {
                    extInfo?.get("tipContent") as? String ?: return@TopAppBar
                    IconButton(onClick = {
                        showTip = true
                    }) {
                        // This icon is only reached when extInfo holds a String tipContent. The
                        // early return above it leaves the actions slot empty otherwise.
                        Icon(
                            painter = painterResource(R.drawable.ic_huowu_wenhao),
                            modifier = Modifier
                                .height(17.dp)
                                .width(17.dp),
                            contentDescription = null
                        )
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white),
                ))
        }) {
        // pageState decides which layout is shown. onRetry relaunches refreshData in the
        // composition scope, which resets paging the same way a pull-to-refresh does.
        DefaultStateLayout(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            data = pageState,
            onRetry = {
                scope.launch {
                    refreshData()
                }
            }) {
            BoxWithBackToTopButton(state = lazyListState) {
                // onRefresh sets isRefreshing to true before launching, so the header shows at
                // once. refreshData clears the flag on both success and failure.
                UltraSwipeRefresh(state = mRefreshState,
                    onRefresh = {
                        mRefreshState.isRefreshing = true
                        scope.launch {
                            refreshData()
                        }
                    },
                    onLoadMore = {
                        scope.launch {
                            loadMore()
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    header = {
                        LocalContext.current.let { DefaultIndicator() }
                    },
                    footer = {
                        if (hasMore) {
                            // The footer follows hasMore: the classic loading footer while more
                            // pages may exist, and the no-more footer once an empty page has
                            // arrived.
                            ClassicRefreshFooter(it)
                        } else {
                            DefaultNoMoreRefreshFooter()
                        }
                    }) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(R.color.grey_v2)),
                        state = lazyListState,
                        contentPadding = PaddingValues(bottom = 60.dp),
                        verticalArrangement = Arrangement.spacedBy(1.dp),
                    ) {
                        // Before the first response list is null, so the column renders no rows.
                        val itemList: List<SubAgency> = list ?: emptyList()
                        items(itemList) { item ->
                            subAgencyItem(item, gotoAgencyInfo)
                        }
                    }
                }
            }

        }
    }
}
