/*
 * Shows a paged list of blocked users whose data and loading state all come from
 * BlackListViewModel flows. The screen only reads those flows, picks the page state, and calls
 * back into the view model to refresh, load the next page, retry or remove a user. Paging can
 * start from two places: a scroll-position effect and the swipe footer's onLoadMore. The pull and
 * footer spinners are switched on here but switched off only by effects that watch isLoading and
 * isLoadingMore, so the view model must reset those flags to false when a load ends. The message
 * and error flows are written back to null from here, so the view model must expose them as
 * writable state.
 */
package com.lornera.app.v3.chat.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.jim.model.BlockUserData
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState

/**
 * 黑名单页面。
 *
 * 顶部为带返回按钮的 TopAppBar，内容区通过 [DefaultStateLayout]
 * 承载列表 / 加载 / 空 / 错误状态。
 *
 * 数据流：
 *  - [BlackListViewModel] 通过 `items` 这个 StateFlow 把最新的 [BlockUserData] 列表暴露给本 composable。
 *  - 用 `collectAsStateWithLifecycle` 把整个列表作为状态订阅，列表按 `key = userId` 展示 [BlackListItemRow]。
 *  - 移除操作：调用 `viewModel.remove(data)`，本 composable 不直接修改 items。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlackListScreen(
    modifier: Modifier = Modifier,
    viewModel: BlackListViewModel = viewModel(),
    onBack: () -> Unit
) {
    // The same list decides the page state below and feeds the LazyColumn, so a non-empty list
    // always wins over the loading and error pages.
    val items by viewModel.items.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isLoadingMore by viewModel.isLoadingMore.collectAsStateWithLifecycle()
    val hasMore by viewModel.hasMore.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val message by viewModel.message.collectAsStateWithLifecycle()
    // 正在执行"移除"操作的 userId：透传给 row，让对应按钮显示 loading 同时禁用点击，
    // 防止用户连续点击导致重复调用。
    val removingUserId by viewModel.removingUserId.collectAsStateWithLifecycle()

    val listState: LazyListState = rememberLazyListState()
    val refreshState = rememberUltraSwipeRefreshState()

    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
    // frame. With 20 items and last visible index 17, 17 >= 20 - 3 is true. With no items it reads
    // 0 >= -3, so it is also true on an empty list.
    val shouldLoadMore by remember {
        derivedStateOf {
            val layout = listState.layoutInfo
            val lastVisible = layout.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= layout.totalItemsCount - 3
        }
    }

    // Keyed on all four values, this runs again whenever any of them changes. When a page
    // finishes, isLoadingMore turns false; if the end is still within three rows and hasMore
    // holds, the next page is requested. So loads keep chaining until the list fills past the
    // threshold or hasMore is false.
    LaunchedEffect(shouldLoadMore, isLoading, isLoadingMore, hasMore) {
        if (shouldLoadMore && !isLoading && !isLoadingMore && hasMore) {
            viewModel.loadNextPage()
        }
    }

    // Stops the pull-to-refresh header once the view model reports loading is done. It also runs
    // on first composition, where setting false has no effect.
    LaunchedEffect(isLoading) {
        if (!isLoading) refreshState.isRefreshing = false
    }

    LaunchedEffect(isLoadingMore) {
        // Does the same for the load-more footer spinner started in onLoadMore.
        if (!isLoadingMore) refreshState.isLoading = false
    }

    // message 非空时转成 Toast 提示，并清空 state 避免下次重组再次触发
    LaunchedEffect(message) {
        // The value is copied to a local because a delegated property cannot be smart-cast after
        // the null check.
        val msg = message
        if (msg != null) {
            ToastUtil.showToast(msg)
            // Writing null changes the key, so this effect runs again and does nothing. The same
            // toast will not be shown twice.
            viewModel.message.value = null
        }
    }

    LaunchedEffect(error) {
        val err = error
        // When the list is empty, the error page shows the error instead. In that case it is
        // neither toasted nor cleared here, so the error page stays up.
        if (err != null && items.isNotEmpty()) {
            ToastUtil.showToast(err)
            viewModel.error.value = null
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = "黑名单") },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(com.alrezo.tornado.R.color.white)
                )
            )
        }
    ) { innerPadding ->
        val pageState = when {
            // The branches are checked in order: loading, then error, then empty. During a refresh
            // with 10 rows on screen, the first two branches fail because the list is not empty,
            // so the content stays visible under the header spinner.
            isLoading && items.isEmpty() -> PageState.LOADING.obtain()

            error != null && items.isEmpty() -> PageState.ERROR.obtain(
                StateData.defaultErrorData(error)
            )

            // This is reached only when the list is empty, nothing is loading and there is no
            // error.
            items.isEmpty() -> PageState.EMPTY.obtain(
                StateData.defaultEmptyData("拉黑解决不了所有问题")
            )

            else -> PageState.CONTENT.obtain()
        }

        // Retry on the error page restarts from the first page rather than the page that failed.
        DefaultStateLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            pageStateData = pageState,
            onRetry = { viewModel.loadFirstPage() }
        ) {
            // onRefresh sets isRefreshing itself before calling loadFirstPage. The effect keyed on
            // isLoading later clears it.
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = {
                    refreshState.isRefreshing = true
                    viewModel.loadFirstPage()
                },
                onLoadMore = {
                    if (hasMore) {
                        // This path checks only hasMore. When hasMore is false the footer spinner
                        // never starts, and the footer below shows the no-more state.
                        refreshState.isLoading = true
                        viewModel.loadNextPage()
                    }
                },
                modifier = Modifier.fillMaxSize(),
                loadMoreEnabled = true,
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = { footerState ->
                    if (hasMore) {
                        // The footer indicator is chosen again on each recomposition, so it
                        // switches to the no-more footer as soon as hasMore turns false.
                        ClassicRefreshFooter(footerState)
                    } else {
                        DefaultNoMoreRefreshFooter()
                    }
                }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(com.alrezo.tornado.R.color.grey_v2)),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // Keys must be unique within the list, because LazyColumn throws on a
                    // duplicate key. Keying by userId keeps each row's identity when another row
                    // is removed.
                    items(items, key = { it.userId }) { data ->
                        // 当前 row 是否正在移除：只有点中的那一行会显示 spinner 并禁用移除按钮，
                        // 其它 row 维持可点击状态。
                        val isRemoving = removingUserId == data.userId
                        // onRemove captures this row's data, so the view model gets the exact item
                        // that was tapped.
                        BlackListItemRow(
                            data = data,
                            isRemoving = isRemoving,
                            onRemove = { viewModel.remove(data) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * 单条黑名单 item：左头像 + 用户名 + 右侧"移除"圆角按钮。
 *
 *  - 头像 40dp 圆形 + grey_v2 背景
 *  - 用户名单行，超长省略
 *  - "移除"按钮为灰色胶囊（grey_v2 半透明背景 + grey_v1 文字）
 */
@Composable
private fun BlackListItemRow(
    data: BlockUserData,
    isRemoving: Boolean,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The white row on the grey list background, plus the 1dp spacing between rows, makes the grey
    // show through as divider lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(com.alrezo.tornado.R.color.white))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像：avatar 为空时使用默认图，加载时显示占位图。
        AsyncImage(
            model = data.avatar ?: com.alrezo.tornado.R.drawable.nong,
            placeholder = painterResource(com.alrezo.tornado.R.drawable.nong),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colorResource(com.alrezo.tornado.R.color.grey_v2), CircleShape)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // 用户名：单行，超长省略；无昵称时显示 userId。
        Column(modifier = Modifier.weight(1f)) {
            // The column has weight(1f) and takes the leftover width, so a long name is ellipsized
            // and the remove button stays the same size.
            Text(
                text = data.nickname ?: data.userId,
                fontSize = 16.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // "移除"按钮：默认状态为圆角胶囊按钮；isRemoving 时改为 spinner，并屏蔽点击，
        // 防止 onRemove 被重复触发。
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(colorResource(com.alrezo.tornado.R.color.grey_v2).copy(alpha = 0.5f))
                .then(if (isRemoving) Modifier else Modifier.clickableNoRipple(onClick = onRemove))
                .padding(horizontal = 14.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            // The background and padding on the Box stay while the spinner is shown, so the pill
            // keeps its place and the row layout does not jump.
            if (isRemoving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    strokeWidth = 1.5.dp,
                    color = colorResource(com.alrezo.tornado.R.color.grey_v1)
                )
            } else {
                Text(
                    text = "移除",
                    color = colorResource(com.alrezo.tornado.R.color.grey_v1),
                    fontSize = 13.sp
                )
            }
        }
    }
}
