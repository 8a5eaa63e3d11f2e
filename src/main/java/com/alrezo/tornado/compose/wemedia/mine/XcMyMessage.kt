/*
 * Builds a message screen: a tab row and horizontal pager driven by message types that one view
 * model loads, where every page shows a pull-to-refresh, load-more list of notices for one type.
 * The screen's model fills the types LiveData. The pager then makes a separate
 * XcMyMessageViewModel per page, carrying the type, a page counter, the messages LiveData and the
 * hasMore flag, which the list's refresh and load-more closures read and update. Each notice row
 * picks its label, avatar, unread dot and preview from the notice's action code. It also offers a
 * confirmed delete and a view button that opens another activity.
 */
package com.alrezo.tornado.compose.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TopAppBar
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.DefaultLoadingDialog
import com.alrezo.tornado.compose.helper.DefaultNoMoreRefreshFooter
import com.alrezo.tornado.compose.helper.DefaultStateLayout
import com.alrezo.tornado.compose.helper.StateData
import com.alrezo.tornado.compose.helper.TabRow
import com.alrezo.tornado.compose.helper.obtain
import com.alrezo.tornado.compose.helper.pagerTabIndicatorOffset
import com.alrezo.tornado.compose.helper.rememberCommonShowState
import com.alrezo.tornado.compose.helper.rememberLoadingState
import com.alrezo.tornado.model.bean.XcMessageNotice
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.launch

@Composable
fun XcMyMessageScreen(modifier: Modifier = Modifier, model: XcMyMessageViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val types by model.types.observeAsState()

    // The initial state is computed only once, on the first composition: if the model already
    // holds types (for example a retained view model), the screen starts in CONTENT instead of
    // LOADING. The background fetch still runs either way.
    var stateData: PageStateData by remember { mutableStateOf(if (types == null) obtain(PageState.LOADING) else obtain(PageState.CONTENT)) }
    val refreshState = rememberUltraSwipeRefreshState()
    DefaultLoadingDialog(rememberLoadingState())

    // Keyed on the model so the closure is rebuilt only for a different model. On failure the page
    // switches to ERROR carrying the exception message, and the types keep their previous value.
    // On success it switches to CONTENT and publishes the new types, which recomposes the tabs and
    // pager.
    val refreshData: suspend () -> Unit = remember(model) {
        suspend {
            val result = model.xcGetMessageType()
            result.exceptionOrNull()?.let {
                stateData = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
            }
            result.onSuccess {
                stateData = obtain(PageState.CONTENT)
                model.types.value = it
            }
        }
    }

    // Runs once per entry into composition, and the retry button reuses the same closure.
    LaunchedEffect(Unit) { refreshData() }

    // The count lambda is re-read by the pager, so the page count follows types. While types is
    // null the count is 0 and no page is composed, which keeps BuildMessageList's non-null
    // assertion on the type from being reached.
    val pagerState =
        rememberPagerState(pageCount = { types?.size ?: 0 })

    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = { Text(text = "我的消息") }) }
    ) { innerPadding ->
        innerPadding.calculateTopPadding()
        DefaultStateLayout(
            pageState = stateData,
            onRetry = { scope.launch { refreshData() } }) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    indicator = { tabPositions ->
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                            width = 50.dp,
                            height = 5.dp,
                            shape = RoundedCornerShape(
                                topStartPercent = 100,
                                topEndPercent = 100
                            ),
                        )
                    },
                    divider = {}
                ) {
                    // One tab per message type in list order, so tab index and pager page index
                    // always refer to the same type. Clicking a tab animates the pager, and the
                    // indicator follows pagerState.
                    types?.forEachIndexed { index, item ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = {
                                scope.launch { pagerState.animateScrollToPage(index) }
                            },
                        ) {
                            Column(
                                modifier = Modifier.padding(vertical = 10.dp),
                                verticalArrangement = Arrangement.spacedBy(5.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(text = item.sort)
                                // The red dot stays in layout but is fully transparent when status
                                // is 0 or less. Tabs with and without the dot therefore keep the
                                // same height and label position.
                                Spacer(
                                    modifier = Modifier
                                        .alpha(if (item.status > 0) 1f else 0f)
                                        .clip(CircleShape)
                                        .size(6.dp)
                                        .background(color = colorResource(id = R.color.red))
                                )
                            }

                        }
                    }
                }

                // beyondViewportPageCount equals the page count, so every page is composed at
                // once, not only the visible one. Each page's LaunchedEffect therefore fires its
                // first load immediately, and off-screen lists keep their state while swiping.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(id = R.color.grey_v2)),
                    beyondViewportPageCount = pagerState.pageCount,
                    pageSpacing = 1.dp,
                    verticalAlignment = Alignment.Top
                ) { index ->

                    // Each page gets its own view model bound to its message type
                    BuildMessageList(
                        modifier = Modifier.fillMaxSize(),
                        model = remember(index, types) { XcMyMessageViewModel(type = types?.get(index)) })
                }
            }
        }

    }

}

/**
 * One message list for one type. The model passed in must already carry a non-null type, or the
 * assertion below throws.
 */
@Composable
fun BuildMessageList(
    modifier: Modifier = Modifier,
    model: XcMyMessageViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val type = model.type!!
    val messages by model.messages.observeAsState()
    // hasMore is treated as true until the LiveData has a value, so load-more starts enabled.
    val hasMore by model.hasMore.observeAsState(true)
    // Like the screen's state, this is decided once: an already-filled messages LiveData starts in
    // CONTENT, otherwise LOADING.
    var stateData: PageStateData by remember { mutableStateOf(if (messages == null) obtain(PageState.LOADING) else obtain(PageState.CONTENT)) }
    val refreshState = rememberUltraSwipeRefreshState()
    DefaultLoadingDialog(rememberLoadingState())

    // Clearing hasMore first disables load-more and swaps in the no-more footer while the refresh
    // runs. Setting page to 1 makes the request start from the first page. Both branches clear
    // isRefreshing so the header indicator stops on success and on failure. A failure replaces the
    // list with the error page.
    val refreshData: suspend () -> Unit = remember(model, type, refreshState) {
        suspend {
            model.hasMore.value = false
            model.page = 1
            val result = model.xcMessageNotice(type.messageKeyID)
            result.exceptionOrNull()?.let {
                stateData = obtain(PageState.ERROR, StateData.defaultErrorData(it.message))
                refreshState.isRefreshing = false
            }
            result.onSuccess {
                refreshState.isRefreshing = false
                stateData = obtain(PageState.CONTENT)
                model.messages.value = it
            }
        }
    }

    // Page is advanced before the request and is rolled back on failure, so the next load-more
    // asks for the failed page again.
    val loadMore: suspend () -> Unit = remember(refreshState, model, type) {
        suspend {
            // Shows the footer's loading indicator. Unlike refresh, a failure here leaves
            // stateData and the current list untouched.
            refreshState.isLoading = true
            model.page += 1
            val result = model.xcMessageNotice(type.messageKeyID)
            result.exceptionOrNull()?.let {
                model.page -= 1
                refreshState.isLoading = false
            }
            result.onSuccess {
                refreshState.isLoading = false
                // The list becomes exactly what this call returns.
                model.messages.value = it
            }
        }
    }

    // Fires when the page is first composed, which because of the pager setting is when the
    // screen's types arrive.
    LaunchedEffect(Unit) { refreshData() }

    // isRefreshing is set synchronously before launching, so the header shows at once even though
    // the request starts on a later frame.
    val onRefresh: () -> Unit = remember(refreshState, scope, refreshData) {
        {
            refreshState.isRefreshing = true
            scope.launch { refreshData() }
        }
    }

    val onLoadMore: () -> Unit = remember(scope, loadMore) {
        { scope.launch { loadMore() } }
    }



    // loadMoreEnabled is tied to hasMore, so the load-more gesture and the footer style switch
    // together.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        modifier = modifier,
        loadMoreEnabled = hasMore,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = {
            if (hasMore) ClassicRefreshFooter(it)
            else DefaultNoMoreRefreshFooter()
        }
    ) {


        // The state layout sits inside the refresh container, so pull-to-refresh stays available
        // from the error page as well as the retry button.
        DefaultStateLayout(pageState = stateData, onRetry = { scope.launch { refreshData() } }) {
            // A null list, meaning nothing loaded yet, renders as an empty list.
            val msgItems = messages ?: listOf()
            // The 1dp spacing shows the grey background as separators between white rows. The
            // bottom padding leaves 60dp of empty scroll after the last row.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.grey_v2)),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                contentPadding = PaddingValues(bottom = 60.dp)
            ) {
                // No item keys are given, so rows are identified by position. A row's remembered
                // dialog state belongs to whatever notice ends up at that index.
                items(msgItems) { item ->
                    BuildSingleMessageItem(notice = item, model = model)
                }
            }
        }
    }

}

@Composable
private fun BuildSingleMessageItem(
    notice: XcMessageNotice,
    modifier: Modifier = Modifier,
    model: XcMyMessageViewModel = viewModel()
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state = rememberCommonShowState()

    if (state.show) {
        val shape = RoundedCornerShape(10.dp)
        AlertDialog(
            onDismissRequest = { state.show = false }, confirmButton = {
                TextButton(onClick = { state.show = false }) { Text(text = "取消") }
                TextButton(onClick = {
                    scope.launch {
                        // The dialog stays open until the delete call returns. The scope is tied
                        // to this row, so the call is cancelled if the row leaves composition
                        // first.
                        model.xcDeleteMessageNotice(notice)
                        state.show = false
                    }
                }) { Text(text = "确定") }
            },
            title = { Text(text = "确定删除该消息？") },
            shape = shape,
            modifier = Modifier.background(color = colorResource(id = R.color.white), shape),
            containerColor = Color.Transparent
        )
    }
    Column(
        modifier = Modifier.background(color = colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {
                val string = buildAnnotatedString {
                    withStyle(
                        SpanStyle(color = colorResource(id = R.color.green_v5))
                    ) {
                        // The green prefix is chosen by action code, and any unlisted code shows
                        // the notice content itself in green. For example actions 2 with content
                        // "ok" renders the green "发表评论：" followed by "ok", while actions 1 or 4
                        // render only the label.
                        append(
                            when (notice.actions) {
                                1 -> "赞了你的文章"
                                2 -> "发表评论："
                                3 -> "回复评论："
                                4 -> "关注了你"
                                5 -> "举报结果："
                                6 -> "收藏"
                                -1 -> "平台删除："
                                -3 -> "平台下架："
                                -5 -> "用户举报："
                                else -> notice.content ?: ""
                            }
                        )
                    }
                    // Only codes whose label ends with a colon get the content appended in the
                    // default style. Every other code appends nothing, so the content is never
                    // printed twice.
                    append(
                        when (notice.actions) {
                            2, 3, 5, -1, -3, -5 -> notice.content ?: ""

                            else -> ""
                        }
                    )
                }
                Text(text = string)
            },
            overlineContent = {
                Text(
                    text = notice.senderName ?: "",
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            supportingContent = {
                Text(
                    text = notice.creatime ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            leadingContent = {
                when (notice.actions) {
                    // Sender avatars appear only for the four user-driven actions 1 to 4, and the
                    // other codes show no leading image.
                    1, 2, 3, 4
                    -> AsyncImage(
                        model = notice.senderURL,
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(40.dp)
                    )

                    else -> {}
                }

                if (notice.isRead == 0) Spacer(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(6.dp)
                        .background(color = colorResource(id = R.color.red))
                )
            },
            trailingContent = {
                Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.TopStart) {
                    // A null address model gives a null type and falls to the else branch. Type 0
                    // shows the cover and type 1 the video image, both cropped into the 60dp box.
                    when (notice.xcaddressmodel?.type) {
                        0 -> AsyncImage(
                            model = notice.xcaddressmodel.cover,
                            contentScale = ContentScale.Crop
                        )

                        1 -> AsyncImage(
                            model = notice.xcaddressmodel.videoImageURL,
                            contentScale = ContentScale.Crop
                        )

                        else -> {
                            // With no title either, the 60dp box is left empty, which keeps row
                            // widths consistent.
                            notice.title?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(colorResource(id = R.color.grey_v2))
                                        .padding(5.dp),
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
            }

        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
            verticalAlignment = Alignment.Top
        ) {
            // Delete is offered on every row, but it only opens the confirmation dialog and does
            // not remove anything by itself.
            OutlinedButton(onClick = { state.show = true }, shape = CircleShape) { Text(text = "删除") }
            when (notice.actions) {
                // The view button appears only for actions 1 to 4, matching the codes that have an
                // avatar.
                1, 2, 3, 4 -> OutlinedButton(onClick = {
                    when (notice.actions) {
                        // Actions 1 to 3 open the article by detaisKeyID. Action 4 opens the
                        // sender's home page by senderId. A missing id is passed as 0.
                        1, 2, 3 -> context.startActivity(ArticleDetailsActivity.newIntent(context, notice.detaisKeyID ?: 0))

                        4 -> context.startActivity(XcUserHomeActivity.newIntent(context, notice.senderId ?: 0))
                        else -> ToastUtil.showToast("暂无可")
                    }
                }, shape = CircleShape) { Text(text = "查看") }
            }
        }
    }
}
