/*
 * Shows chat messages in a reversed LazyColumn inside a pull-to-refresh container that pages in
 * older history. Older pages are requested in two ways: a derived flag fires onLoadMore near the
 * far end of the reversed list, and the pull gesture calls onLoadMore while hasMoreOlder is true.
 * When isLoading turns false, the refresh spinner is cleared. Each message emits its own item and,
 * when its day differs from the next message, a date tip. The tips use one of three shared date
 * patterns, chosen by the message's age.
 */
package com.lornera.app.v3.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageContent
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.StateData
import com.lornera.app.v3.helper.rememberScrollDebounceState
import com.lornera.app.v3.helper.obtain
import com.lornera.myktx.dateFormat
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.launch

/**
 * These file-level SimpleDateFormat instances keep mutable state and are shared by every
 * BuildNewDateItem call.
 */
private val MMddE = SimpleDateFormat("MM月dd日 E", Locale.SIMPLIFIED_CHINESE)
private val MMdd = SimpleDateFormat("MM月dd日", Locale.SIMPLIFIED_CHINESE)
private val yyyyMMdd = SimpleDateFormat("yyyy年MM月dd日", Locale.SIMPLIFIED_CHINESE)

/**
 * IM 聊天消息列表，使用 LazyColumn 原生滚动 + UltraSwipeRefresh 下拉加载历史消息。
 */
@Composable
fun ChatMessageList(
    messages: List<Message>,
    isLoading: Boolean,
    hasMoreOlder: Boolean,
    onLoadMore: () -> Unit,
    onResend: (Message) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    voicePlayerManager: VoicePlayerManager? = null,
    highlightMsgKey: String? = null,
    onCardClick: ((MessageContent) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val refreshState = rememberUltraSwipeRefreshState()
    // Starts null. When it is non-null, its date tip is drawn over the list whenever the debounced
    // scroll flag is true.
    val stickHeaderState: MutableState<Message?> = remember {
        mutableStateOf(null)
    }

    val scrollStateDebounce = rememberScrollDebounceState(listState, 1.seconds)
    val shouldLoadMore = remember {
        // derivedStateOf makes readers react only when the boolean flips, not on every scroll
        // frame. Example: with 20 items and last visible index 17, 17 >= 20 - 3 is true. An empty
        // list gives 0 >= -3, which is also true.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            val lastIndex = lastVisibleItem?.index ?: 0
            val totalItems = layoutInfo.totalItemsCount

            // 当滚动到顶部 3 个 item 之内时触发加载更多历史消息
            lastIndex >= totalItems - 3
        }
    }

    // The effect restarts whenever any key changes. When a page arrives, isLoading drops to false;
    // if the list is still near the end, another page is requested.
    LaunchedEffect(shouldLoadMore.value, isLoading, hasMoreOlder) {
        if (shouldLoadMore.value && !isLoading && hasMoreOlder) {
            onLoadMore()
        }
    }

    // 当数据加载完成（isLoading 从 true 变为 false）时，重置刷新状态。
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            refreshState.isRefreshing = false
        }
    }

    // With no older history, the pull refresh ends at once. Otherwise the spinner stays up until
    // the isLoading effect above resets it.
    UltraSwipeRefresh(
        state = refreshState,
        onRefresh = {
            if (!hasMoreOlder) {
                refreshState.isRefreshing = false
            } else {
                onLoadMore()
            }
        },
        onLoadMore = {
            refreshState.isLoading = false
        },
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_v2)),
        loadMoreEnabled = true,
        headerIndicator = { state ->
            if (hasMoreOlder) {
                // Once hasMoreOlder is false, the header shows the no-more indicator instead of
                // the refresh header.
                ClassicRefreshHeader(state)
            } else {
                DefaultNoMoreRefreshFooter()
            }
        },
        footerIndicator = {},
    ) {
        // This is keyed on scope and onLoadMore, so the retry lambda always calls the current
        // callback.
        val onRetry: (PageStateData) -> Unit = remember(scope, onLoadMore) {
            {
                scope.launch {
                    onLoadMore()
                }
            }
        }

        // EMPTY is shown only when the list is empty and not loading; an empty list that is still
        // loading shows CONTENT.
        val state = if (messages.isEmpty() && !isLoading) {
            PageState.EMPTY.obtain(StateData.defaultEmptyData("暂无消息"))
        } else {
            // 兜底
            PageState.CONTENT.obtain()
        }

        DefaultStateLayout(
            modifier = Modifier.fillMaxSize(),
            pageStateData = state,
            onRetry = onRetry,
        ) {
            val contentPadding = PaddingValues(vertical = 8.dp)
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = contentPadding,
                reverseLayout = true, // 底部为起点
                verticalArrangement = Arrangement.Top,
            ) {
                messages.forEachIndexed { index, item ->

                    val showDate = item.isDifferentDateFrom(messages.getOrNull(index + 1))

                    // The key falls back to clientMsgNo so messages without a messageId still get
                    // stable keys. Keys must be unique across the list.
                    val key = item.messageId ?: item.clientMsgNo
                    item(key = key) {
                        ChatMessageItem(
                            message = item,
                            onResend = { onResend(item) },
                            voicePlayerManager = voicePlayerManager,
                            highlightMsgKey = highlightMsgKey,
                            onCardClick = onCardClick,
                        )
                    }

                    if (showDate) {
                        // This bare read makes the list builder depend on the debounce flag, so
                        // items are rebuilt when it changes; the value itself is discarded.
                        scrollStateDebounce.value
                        // This item is emitted after the message, so in the reversed list the tip
                        // appears above it. The key uses the index, so it shifts when messages are
                        // inserted before it.
                        item(key = "header-${index}") {
                            BuildNewDateItem(item)
                        }
                    }
                }
            }


            stickHeaderState.value?.let {

                if (scrollStateDebounce.value) {
                    BuildNewDateItem(it)
                }
            }
        }
    }
}

@Composable
private fun BuildNewDateItem(message: Message, modifier: Modifier = Modifier) {
    // 日期 tip
    val time = message.timestamp
    // The Box is full width and the Text is centred inside it, which places the tip horizontally
    // in the middle.
    Box(
        modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 5.dp)
                .background(
                    color = colorResource(R.color.grey_v2).copy(0.9f),
                    shape = CircleShape
                )
                .padding(horizontal = 5.dp, vertical = 2.dp),

            text = if (time < System.currentTimeMillis() - 1.days.inWholeMilliseconds * 365) {
                time.dateFormat(yyyyMMdd)
            } else {
                if (time >= System.currentTimeMillis() - 1.days.inWholeMilliseconds * 7) {
                    time.dateFormat(MMddE)
                } else {
                    time.dateFormat(MMdd)
                }
            },
            fontSize = 11.sp,
            color = colorResource(R.color.grey_v4),
        )
    }
}
