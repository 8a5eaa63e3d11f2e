/*
 * Renders the friend-application list screen. The main composable collects the view model's flows
 * and derives three things from them: a page state, paging triggers and one-off toasts. The flows
 * cover items, loading flags, the paging flag, the error, the message, and the applyTime currently
 * being processed. Rows are drawn by FriendApplicationItemRow, which uses statusText and
 * formatApplyTime for its subtitle and ActionButton for the agree and reject controls. User
 * actions go back only through view-model calls (loadFirstPage, loadNextPage, agree, reject) or
 * the onBack and onItemClick callbacks. The refresh indicator flags are raised when a gesture
 * starts and lowered by effects that watch the view model's loading flags.
 */
package com.lornera.app.v3.chat.friends

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.obtain
import com.lornera.jim.model.FriendApplicationItem
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.zj.statelayout.PageState

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 好友申请列表页面（Compose 版）。
 *
 * - 列表使用 UltraSwipeRefresh 实现下拉刷新与上拉加载更多，
 *   滚动到距底部 3 项以内时自动加载下一页
 * - 状态页面使用 DefaultStateLayout：
 *   - 首次加载中（列表为空）为 [PageState.LOADING]
 *   - 列表有数据时使用 CONTENT，空状态用 EMPTY，加载失败用 ERROR
 * - 列表有数据时的错误与提示消息以 Toast 显示
 */
@Composable
fun FriendApplicationsScreen(
    modifier: Modifier = Modifier,
    viewModel: FriendApplicationsViewModel = viewModel(),
    onBack: () -> Unit,
    onItemClick: (FriendApplicationItem) -> Unit
) {
    // Every value below is read through collectAsStateWithLifecycle, so collection pauses while
    // the screen is below the STARTED lifecycle state, and each change recomposes the screen.
    val items by viewModel.items.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isLoadingMore by viewModel.isLoadingMore.collectAsStateWithLifecycle()
    val hasMore by viewModel.hasMore.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    val message by viewModel.message.collectAsStateWithLifecycle()
    // Holds the applyTime of the application whose agree or reject request is in progress; each
    // row compares it with its own applyTime to decide whether its buttons are disabled.
    val operatingApplyTime by viewModel.operatingApplyTime.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    val refreshState = rememberUltraSwipeRefreshState()

    // derivedStateOf recomputes on every scroll or layout change but notifies readers only when
    // the Boolean result flips, so the paging effect below is not restarted for each scrolled
    // pixel.
    val shouldLoadMore by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val totalItems = layoutInfo.totalItemsCount
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            val lastVisibleIndex = lastVisibleItem?.index ?: 0
            // True once the last visible index is within three of the end: with 20 items and index
            // 17 on screen, 17 >= 20 - 3 holds. With nothing laid out, 0 >= -3 also holds, so the
            // value is true for an empty list.
            lastVisibleIndex >= totalItems - 3
        }
    }

    // Keyed on all four values, so the effect runs again when a page finishes loading or hasMore
    // changes. If the list is still near its end after new items arrive, another page is requested
    // without any further scrolling.
    LaunchedEffect(shouldLoadMore, isLoading, isLoadingMore, hasMore) {
        if (shouldLoadMore && !isLoading && !isLoadingMore && hasMore) {
            viewModel.loadNextPage()
        }
    }

    // The refresh header flag is raised by onRefresh below. Lowering it when isLoading turns false
    // ends the header animation whether the load succeeded or failed.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            refreshState.isRefreshing = false
        }
    }

    // Same pairing for the footer: onLoadMore raises refreshState.isLoading, and it is lowered
    // once the view model's isLoadingMore turns false.
    LaunchedEffect(isLoadingMore) {
        if (!isLoadingMore) {
            refreshState.isLoading = false
        }
    }

    // Resetting the message to null after the toast lets the same text be shown again later,
    // because the effect only reruns when its key changes.
    LaunchedEffect(message) {
        message?.let {
            ToastUtil.showToast(it)
            viewModel.message.value = null
        }
    }

    // Errors are toasted and cleared only when content is already shown. With an empty list the
    // error is left in place so the ERROR page below can display it and offer a retry. items is
    // read when error changes and is not itself a key.
    LaunchedEffect(error) {
        val err = error
        if (err != null && items.isNotEmpty()) {
            ToastUtil.showToast(err)
            viewModel.error.value = null
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.friend_applications)) },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "返回")
                    }
                },
                windowInsets = WindowInsets.statusBars,
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(R.color.white)
                )
            )
        }
    ) { paddingValues ->
        val pageState = when {
            // Branch order decides precedence. A load in progress with no items shows LOADING even
            // if an earlier error is still set, and an error outranks the empty page. Any
            // non-empty list shows CONTENT regardless of the loading or error values.
            isLoading && items.isEmpty() -> PageState.LOADING.obtain()
            error != null && items.isEmpty() -> PageState.ERROR.obtain(
                StateData.defaultErrorData(error)
            )
            items.isEmpty() -> PageState.EMPTY.obtain(
                StateData.defaultEmptyData("暂无好友申请")
            )
            else -> PageState.CONTENT.obtain()
        }

        // Retry on the ERROR page reloads from the first page; the error value itself is not reset
        // in this screen.
        DefaultStateLayout(
            pageStateData = pageState,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            onRetry = { viewModel.loadFirstPage() }
        ) {
            // Pull-to-refresh also calls loadFirstPage. The isRefreshing flag is set by hand here
            // and lowered by the isLoading effect above.
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = {
                    refreshState.isRefreshing = true
                    viewModel.loadFirstPage()
                },
                onLoadMore = {
                    if (hasMore) {
                        // Guarded by hasMore, so the footer gesture does nothing once the view
                        // model reports no further pages. Both this path and the scroll-position
                        // effect can call loadNextPage.
                        refreshState.isLoading = true
                        viewModel.loadNextPage()
                    }
                },
                modifier = Modifier.fillMaxSize(),
                loadMoreEnabled = true,
                headerIndicator = { ClassicRefreshHeader(it) },
                footerIndicator = {
                    if (hasMore) {
                        // The footer switches to the no-more variant once hasMore is false, while
                        // loadMoreEnabled stays true.
                        ClassicRefreshFooter(it)
                    } else {
                        DefaultNoMoreRefreshFooter()
                    }
                }
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.grey_v2)),
                    state = listState,
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // The stable key combines the other user's id, the direction and applyTime, so
                    // applications sharing a timestamp stay distinct in LazyColumn; applyTime alone
                    // is still the id matched against operatingApplyTime.
                    items(items, key = { "${it.targetUser.userId}:${it.isSponsor}:${it.applyTime}" }) { item ->
                        FriendApplicationItemRow(
                            apply = item,
                            isOperating = operatingApplyTime == item.applyTime,
                            onAgree = { viewModel.agree(item) },
                            onReject = { viewModel.reject(item) },
                            onClick = { onItemClick(item) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * 好友申请列表项
 *
 * 仅当申请是收到的且尚未处理（status == 0）时显示同意/拒绝按钮。
 *
 * @param apply 申请数据
 * @param isOperating 是否正在处理该申请（控制按钮 loading）
 * @param onAgree 同意回调
 * @param onReject 拒绝回调
 * @param onClick Item 整体点击回调
 */
@Composable
private fun FriendApplicationItemRow(
    apply: FriendApplicationItem,
    isOperating: Boolean,
    onAgree: () -> Unit,
    onReject: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row is clickable without a ripple. Padding is applied after the click modifier, so
    // the padded area is part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white))
            .clickableNoRipple(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像
        AsyncImage(
            model = apply.targetUser.avatar ?: R.drawable.nong,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.grey_v2), CircleShape),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.nong)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // 昵称 + 时间 + 状态文字
        Column(modifier = Modifier.weight(1f)) {
            // Falls back to the user id when the nickname is null.
            Text(
                text = apply.targetUser.nickname ?: apply.targetUser.userId,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(2.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The time text ends with a separator dot so that the optional arrow and the
                // status text read as one line; a non-positive or unformattable time leaves only
                // the separator.
                Text(
                    text = "${formatApplyTime(apply.applyTime)} · ",
                    fontSize = 12.sp,
                    color = colorResource(R.color.grey_v3),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The outward arrow marks applications the current user sent, that is, those with
                // isSponsor true.
                if (apply.isSponsor) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_outward_24px),
                        tint = colorResource(R.color.grey_v3),
                        modifier = Modifier.size(14.dp)
                    )
                }
                Text(
                    text = statusText(apply),
                    fontSize = 12.sp,
                    color = colorResource(R.color.grey_v3),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // 右侧操作区：仅收到且未处理的申请才显示
        if (!apply.isSponsor && apply.status == 0) {
            // Buttons appear only for a received application still at status 0; sent or already
            // handled applications show the status text only.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both buttons take the same isOperating value, so while this row's applyTime
                // equals operatingApplyTime neither can be tapped. Only the agree button swaps its
                // label for a spinner.
                ActionButton(
                    text = "拒绝",
                    textColor = colorResource(R.color.grey_v1),
                    enabled = !isOperating,
                    onClick = { onReject() }
                )
                Spacer(modifier = Modifier.width(8.dp))
                ActionButton(
                    text = "同意",
                    textColor = colorResource(R.color.blue),
                    enabled = !isOperating,
                    loading = isOperating,
                    onClick = { onAgree() }
                )
            }
        }
    }
}

/**
 * 操作按钮，loading 时显示进度圈，不可用时文字置灰且不响应点击
 */
@Composable
private fun ActionButton(
    text: String,
    textColor: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // The click handler is attached only when enabled, so a disabled button has no click handling
    // at all. The half-transparent background looks the same in both states.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(R.color.grey_v2).copy(alpha = 0.5f))
            .then(if (enabled) Modifier.clickableNoRipple(onClick = onClick) else Modifier)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Loading replaces the label entirely, and the progress circle is drawn in the button's
        // text color.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(14.dp),
                strokeWidth = 1.5.dp,
                color = textColor
            )
        } else {
            Text(
                text = text,
                fontSize = 13.sp,
                color = if (enabled) textColor else colorResource(R.color.grey_v3),
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * 根据申请状态生成对应的文字描述
 */
private fun statusText(apply: FriendApplicationItem): String {
    // Status codes 0 to 3 map to pending, agreed, rejected and expired, worded from the sender's
    // or the receiver's side depending on isSponsor. Any other code yields an empty string, which
    // leaves the subtitle ending in the separator.
    return if (apply.isSponsor) {
        // 我发出的申请
        when (apply.status) {
            0 -> "等待对方验证"
            1 -> "对方已同意"
            2 -> "对方已拒绝"
            3 -> "已过期"
            else -> ""
        }
    } else {
        // 我收到的申请
        when (apply.status) {
            0 -> "等待验证"
            1 -> "已同意"
            2 -> "已拒绝"
            3 -> "已过期"
            else -> ""
        }
    }
}

/**
 * 格式化申请时间
 *
 * @param timestamp 时间戳（毫秒）
 * @return 格式化后的时间字符串
 */
private fun formatApplyTime(timestamp: Long): String {
    // Zero or negative timestamps return an empty string instead of being formatted as the epoch.
    if (timestamp <= 0L) return ""
    return runCatching {
        // A new formatter is built on each call and uses the device's default time zone. For
        // example, a timestamp falling on 5 March at 14:30 local time becomes "03月05日 14:30". Any
        // exception is turned into an empty string by runCatching.
        val format = SimpleDateFormat("MM月dd日 HH:mm", Locale.SIMPLIFIED_CHINESE)
        format.format(Date(timestamp))
    }.getOrDefault("")
}
