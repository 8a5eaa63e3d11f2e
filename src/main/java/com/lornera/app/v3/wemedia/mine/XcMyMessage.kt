/*
 * Compose screens for a message inbox. The top screen fetches the message categories, shows them
 * as tabs over a horizontal pager, and gives each page its own view model bound to one category.
 * Each page shows a list of notices that can be refreshed by swiping and loaded further page by
 * page. Each row can delete its notice after a confirm dialog, or open an article or a user page,
 * depending on its action code. Categories and messages reach the UI through LiveData on the view
 * models. Page status lives in local Compose state, and the page counter on the view model is
 * reset by refresh and advanced by load-more.
 */
package com.lornera.app.v3.wemedia.mine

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.TabRow
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.pagerTabIndicatorOffset
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.helper.rememberLoadingState
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.XcMessageNotice
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState
import kotlinx.coroutines.launch

/**
 * Top-level screen. It runs the category fetch once on first composition, then shows loading,
 * error or content through DefaultStateLayout. The tabs and the pager both read messageTypes, so
 * the page count follows the size of the loaded list.
 */
@Composable
fun XcMyMessageScreen(modifier: Modifier = Modifier, model: XcMyMessageViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Stays null until a successful fetch writes model.types; the tabs and the pager count both
    // depend on it.
    val messageTypes by model.types.observeAsState()


    // The starting state is chosen only once, because remember has no keys, so a later change to
    // messageTypes does not pick it again; only refreshData moves it afterwards. For example, a
    // view model that already holds types starts at CONTENT with no loading phase.
    var state by remember {
        mutableStateOf(
            if (messageTypes == null) {
                PageState.LOADING.obtain()
            } else {
                PageState.CONTENT.obtain()
            }
        )
    }

    // Keyed on model, so the lambda is rebuilt only when a different view model is passed. On
    // failure the layout switches to ERROR with the exception message; on success it switches to
    // CONTENT and then publishes the types.
    val refreshData = remember<suspend () -> Unit>(model) {
        {
            model.xcGetMessageType()
                .onFailure { exception ->
                    state = PageState.ERROR.obtain(StateData.defaultErrorData(exception.message))
                }
                .onSuccess {
                    state = PageState.CONTENT.obtain()
                    model.types.value = it
                }
        }
    }

    val refreshState = rememberUltraSwipeRefreshState()

    DefaultLoadingDialog(rememberLoadingState())

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        refreshData()
    }

    // The count lambda is read again on later passes, so the pager goes from 0 pages to one page
    // per type once types load; with 3 types the pages are 0 to 2.
    val pagerState = rememberPagerState { messageTypes?.size ?: 0 }

    Scaffold(modifier = modifier, topBar = { TopAppBar(title = { Text("我的消息") }) }) { contentPadding ->
        contentPadding.calculateTopPadding()
        DefaultStateLayout(
            pageStateData = state,
            onRetry = {
                scope.launch {
                    refreshData()
                }
            }
        ) {
            Column(
                modifier = Modifier
            ) {
                // The selected tab follows pagerState.currentPage, so swiping moves the indicator,
                // and tapping a tab animates the pager to that page.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    indicator = { tabPositions ->
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                            width = 50.dp,
                            height = 5.dp,
                            shape = RoundedCornerShape(topStartPercent = 100, topEndPercent = 100)
                        )
                    },
                    divider = {}
                ) {
                    messageTypes?.forEachIndexed { index, type ->
                        Tab(selected = pagerState.currentPage == index, onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        }) {
                            Column(
                                modifier = Modifier.padding(vertical = 10.dp),
                                verticalArrangement = Arrangement.spacedBy(5.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(type.sort)
                                // The red dot is always laid out at 6dp and only made transparent
                                // when status is 0 or below, so it keeps its space whether shown
                                // or not.
                                Spacer(
                                    modifier = Modifier
                                        .alpha(if (type.status > 0) 1f else 0f)
                                        .clip(CircleShape)
                                        .size(6.dp)
                                        .background(colorResource(id = R.color.red))
                                )
                            }
                        }
                    }
                }
                // Setting beyondViewportPageCount to the page count keeps every page composed, so
                // each page's list loads once at start and keeps its state when swiped away.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    beyondViewportPageCount = pagerState.pageCount,
                    pageSpacing = 1.dp,
                    verticalAlignment = Alignment.Top,
                ) { index ->
                    val model = remember(index, messageTypes) { XcMyMessageViewModel(type = messageTypes?.get(index)) }
                    // Each page builds its own XcMyMessageViewModel directly from that page's
                    // type, remembered by index and by the types list. A new types list therefore
                    // creates fresh page models, which load again.
                    BuildMessageList(modifier = Modifier.fillMaxSize(), model = model)
                }
            }
        }
    }
}

/**
 * List for one category. Refresh resets to page 1, load-more moves to the next page, and the rows
 * come from the model.messages LiveData.
 */
@Composable
fun BuildMessageList(modifier: Modifier = Modifier, model: XcMyMessageViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // model.type must be non-null or this throws. Pages only exist when messageTypes is non-null,
    // since the page count is 0 otherwise.
    val messageType = model.type!!
    val messages by model.messages.observeAsState()
    // Defaults to true before the LiveData emits. It decides both whether load-more is enabled and
    // which footer is drawn.
    val hasNoMoreDataLiveData by model.hasMore.observeAsState(true)

    // Chosen once, as on the parent screen. After that, only refreshData changes it.
    var state by remember {
        mutableStateOf(
            if (messages == null) {
                PageState.LOADING.obtain()
            } else {
                PageState.CONTENT.obtain()
            }
        )
    }

    val refreshState = rememberUltraSwipeRefreshState()

    // Load-more advances the page before the request. A failed request rolls the page back, so
    // the next attempt asks for the same page again.
    val loadMore = remember<suspend () -> Unit>(refreshState, model, messageType) {
        {
            refreshState.isLoading = true
            // For example, with page 2 shown, the request goes out for page 3; a failure puts the
            // counter back to 2.
            model.page += 1

            model.xcMessageNotice(messageType.messageKeyID)
                .onFailure {
                    model.page -= 1
                    refreshState.isLoading = false
                }
                .onSuccess {
                    refreshState.isLoading = false
                    // The list shown is exactly what xcMessageNotice returned; this lambda does
                    // not append to the earlier list itself.
                    model.messages.value = it
                }
        }
    }

    val refreshData = remember<suspend () -> Unit>(model, messageType, refreshState) {
        {
            // Clearing hasMore first turns off load-more and shows the no-more footer while the
            // refresh is running.
            model.hasMore.value = false
            // Resetting to 1 makes the request fetch the first page, however far load-more had
            // gone.
            model.page = 1
            model.xcMessageNotice(messageType.messageKeyID)
                .onFailure {
                    // A failed refresh replaces the whole list with the error layout, even if
                    // messages were shown before. isRefreshing is cleared in both branches, so the
                    // header never stays open.
                    state = PageState.ERROR.obtain(StateData.defaultErrorData(it.message))
                    refreshState.isRefreshing = false
                }.onSuccess {
                    refreshState.isRefreshing = false
                    state = PageState.CONTENT.obtain()
                    model.messages.value = it
                }
        }
    }

    DefaultLoadingDialog(rememberLoadingState())

    // Runs once per page on first composition. Because all pages stay composed, every category
    // fetches when the screen opens.
    LaunchedEffect(Unit) {
        refreshData()
    }

    // onRefresh raises isRefreshing itself before launching the refresh, which lowers it again in
    // both branches. For load-more, the loadMore lambda sets and clears the flag.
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
                loadMore()
            }
        },
        modifier = modifier,
        loadMoreEnabled = hasNoMoreDataLiveData,
        headerIndicator = { ClassicRefreshHeader(it) },
        footerIndicator = {
            if (hasNoMoreDataLiveData) {
                // The classic footer is drawn while more data may exist; otherwise the no-more
                // footer is drawn.
                ClassicRefreshFooter(it)
            } else {
                DefaultNoMoreRefreshFooter()
            }
        }
    ) {
        DefaultStateLayout(
            pageStateData = state,
            onRetry = {
                scope.launch {
                    refreshData()
                }
            }
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.grey_v2)),
                contentPadding = PaddingValues(bottom = 60.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // Null messages, as before the first load, render as an empty list.
                items(messages ?: listOf()) {
                    BuildSingleMessageItem(it, modifier = Modifier, model = model)
                }
            }
        }
    }
}

/**
 * One notice row: a headline built from the action code, an avatar and unread dot, a thumbnail,
 * and the delete and visit buttons. Callers pass the page's model, so deletes go through that
 * page's view model.
 */
@Composable
private fun BuildSingleMessageItem(messageNotice: XcMessageNotice, modifier: Modifier = Modifier, model: XcMyMessageViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Dialog visibility is held separately for each row.
    val showConfirmDelete = rememberCommonShowState()

    if (showConfirmDelete.show) {
        AlertDialog(
            onDismissRequest = { showConfirmDelete.show = false },
            confirmButton = {
                TextButton(onClick = { showConfirmDelete.show = false }) {
                    Text("取消")
                }
                TextButton(onClick = {
                    scope.launch {
                        // The dialog closes only after xcDeleteNotify returns, and its return
                        // value is not read here. Nothing in this row removes the notice from the
                        // list.
                        model.xcDeleteNotify(messageNotice.notifyKeyID.toString())
                        showConfirmDelete.show = false
                    }
                }) {
                    Text("确定")
                }
            },
            modifier = Modifier.background(
                colorResource(R.color.white),
                RoundedCornerShape(10.dp)
            ),
            title = { Text("是否删除这条消息") },
            shape = RoundedCornerShape(10.dp),
            containerColor = Color.Transparent,
        )
    }

    Column(
        modifier = Modifier.background(colorResource(R.color.white))
    ) {
        ListItem(
            headlineContent = {
                val content = when (messageNotice.actions) {
                    1 -> "赞了你的文章"
                    2 -> "发表评论："
                    3 -> "回复评论："
                    4 -> "关注了你"
                    5 -> "举报结果："
                    6 -> "收藏"
                    -1 -> "平台删除："
                    -3 -> "平台下架："
                    -5 -> "用户举报："
                    else -> messageNotice.content ?: ""
                }
                val link = if (messageNotice.actions == 2 || messageNotice.actions == 3 || messageNotice.actions == 5 || messageNotice.actions == -1 || messageNotice.actions == -3 || messageNotice.actions == -5) messageNotice.content ?: "" else ""
                Text(buildAnnotatedString {
                    withStyle(SpanStyle(colorResource(R.color.green_v5))) {
                        append(content)
                    }
                    append(link)
                })
            },
            overlineContent = { Text(messageNotice.senderName ?: "", overflow = TextOverflow.Ellipsis, maxLines = 1, fontSize = 14.sp) },
            supportingContent = { Text(messageNotice.creatime ?: "", overflow = TextOverflow.Ellipsis, maxLines = 1) },
            leadingContent = {
                if (messageNotice.actions == 1 || messageNotice.actions == 2 || messageNotice.actions == 3 || messageNotice.actions == 4) {
                    AsyncImage(model = messageNotice.senderURL, modifier = Modifier.clip(CircleShape).size(40.dp))
                }
                if (messageNotice.isRead == 0) {
                    Spacer(modifier = Modifier.clip(CircleShape).size(6.dp).background(colorResource(R.color.red)))
                }
            },
            trailingContent = {
                Box(modifier = Modifier.size(60.dp), contentAlignment = Alignment.TopStart) {
                    // The thumbnail depends on xcaddressmodel's type: 0 shows the cover and 1
                    // shows the video image. Any other value, including a null model, shows the
                    // title on grey, or nothing if the title is null.
                    when (messageNotice.xcaddressmodel?.type) {
                        0 -> AsyncImage(model = messageNotice.xcaddressmodel!!.cover, contentScale = ContentScale.Crop)
                        1 -> AsyncImage(model = messageNotice.xcaddressmodel!!.videoImageURL, contentScale = ContentScale.Crop)
                        else -> messageNotice.title?.let {
                            Text(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(R.color.grey_v2))
                                    .padding(5.dp),
                                overflow = TextOverflow.Ellipsis,
                                text = it
                            )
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
            // Delete only opens the confirm dialog; the request is sent from the dialog's confirm
            // button.
            OutlinedButton(
                onClick = {
                    showConfirmDelete.show = true
                },
                shape = CircleShape
            ) {
                Text("删除")
            }
            // Visit appears only for the codes that have a destination below.
            if (messageNotice.actions == 1 || messageNotice.actions == 2 || messageNotice.actions == 3 || messageNotice.actions == 4) {
                OutlinedButton(
                    onClick = {
                        when (messageNotice.actions) {
                            // Codes 1 to 3 open the article by detaisKeyID, and code 4 opens the
                            // sender's home page. A missing id is passed as 0.
                            1, 2, 3 -> {
                                context.startActivity(ArticleDetailsActivity.newIntent(context, messageNotice.detaisKeyID ?: 0))
                            }

                            4 -> {
                                context.startActivity(XcUserHomeActivity.newIntent(context, messageNotice.senderId ?: 0))
                            }

                            else -> {
                                ToastUtil.showToast("暂无可")
                            }
                        }
                    },
                    shape = CircleShape
                ) {
                    Text("访问")
                }
            }
        }
    }
}
