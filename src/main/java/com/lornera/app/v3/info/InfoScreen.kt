package com.lornera.app.v3.info

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alrezo.tornado.R
import com.king.ultraswiperefresh.UltraSwipeRefresh
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.lornera.app.v3.chat.ChatActivity
import com.lornera.app.v3.chat.GroupRemarkCache
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.jim.digestText
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.ConversationInfo
import com.raldazo.im.model.Message
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The content of [InfoActivity]: conversations with their search, then the console, mall and system messages. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun App(vm: InfoViewModel = viewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The page count comes from InfoTab.entries, so the tabs, the pager and the `when` below all
    // follow the enum's order.
    val pagerState = rememberPagerState { InfoTab.entries.size }
    Scaffold(topBar = {
        TopAppBar(
            title = { Text("消息") },
            navigationIcon = { TextButton(onClick = { (context as? Activity)?.finish() }) { Text("返回") } },
        )
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The selected tab follows the pager's current page. A swipe moves the indicator, and
            // a tab tap only scrolls the pager.
            TabRow(selectedTabIndex = pagerState.currentPage) {
                InfoTab.entries.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { scrollToPage(pagerState, index) } },
                        text = { Text(tab.title, fontSize = 13.sp) },
                    )
                }
            }
            // Each InfoTab entry needs its own branch here. A new entry without one leaves its
            // page with no content.
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                when (InfoTab.entries[page]) {
                    InfoTab.CONVERSATION -> ConversationsPage(vm)
                    InfoTab.CONSOLE -> ConsoleInfoScreen()
                    InfoTab.MALL -> MallInfoScreen()
                    InfoTab.SYSTEM -> SystemInfoScreen()
                }
            }
        }
    }
}

/** Conversations, with a search over their names and text messages. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ConversationsPage(vm: InfoViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, vm) {
        // addObserver delivers the events up to the current state. If the page is already resumed,
        // this runs at once as well as on each later resume, such as after coming back from a
        // chat.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                vm.registerConversationListener()
                vm.refreshConversationsSync()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // DisposableEffect must end with a disposable. It is run when lifecycleOwner or vm
        // changes, or when the page leaves composition.
        LifecycleObserverDisposable(lifecycleOwner, observer, vm)
    }
    val conversations by vm.conversations.collectAsState()
    val searchResults by vm.searchResults.collectAsState()
    // Kept as a State, not a delegated value, because loadBottomSheetMessages reads the keyword
    // after the click rather than at composition.
    val keyword = vm.searchKeyword.collectAsState()
    val searchActive by vm.isSearchActive.collectAsState()
    val refreshState = rememberUltraSwipeRefreshState()
    val sheetConversation = remember { mutableStateOf<Conversation?>(null) }
    val sheetMessages = remember { mutableStateOf<List<Message>>(emptyList()) }
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    // Runs each time searchActive changes. The guard means focus and the keyboard are only
    // requested when search turns on.
    LaunchedEffect(searchActive) { if (searchActive) requestFocusAndShowKeyboard(focusRequester, keyboard) }

    fun openChat(info: ConversationInfo) {
        val conv = info.conversation
        val isGroup = conv.conversationType == Conversation.ConversationType.GROUP
        // Only groups consult the remark cache, and a non-blank remark wins over both names. With
        // no name at all, the chat title is empty, whereas the row below falls back to the
        // conversation id.
        val remark = if (isGroup) GroupRemarkCache.get(conv.conversationId) else ""
        val name = remark.ifBlank { info.displayName ?: info.name ?: "" }
        context.startActivity(ChatActivity.newIntent(context, conv.conversationId, isGroup, name))
    }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = keyword.value,
                onValueChange = { vm.activateSearch(); vm.updateSearchKeyword(it) },
                placeholder = { Text("搜索会话和聊天记录") },
                singleLine = true,
                modifier = Modifier.weight(1f).focusRequester(focusRequester)
                    .clickable { vm.activateSearch() },
            )
            if (searchActive) TextButton(onClick = { vm.deactivateSearch() }) { Text("取消") }
        }
        // An active search with a blank keyword still shows the normal list, not an empty result.
        if (searchActive && keyword.value.isNotBlank()) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(searchResults.size) { index ->
                    val item = searchResults[index]
                    BuildConversationItem(item.conversationInfo, item.matchedCount, item.matchType, onItemClick = {
                        if (item.matchedCount > 1) {
                            sheetConversation.value = item.conversationInfo.conversation
                            // The sheet opens at once and stays empty until the messages arrive.
                            scope.launch { loadBottomSheetMessages(item.conversationInfo.conversation, keyword, sheetMessages) }
                        } else openChat(item.conversationInfo)
                    })
                }
                if (searchResults.isEmpty()) item { EmptyText("没有找到相关会话") }
            }
        } else {
            UltraSwipeRefresh(
                state = refreshState,
                onRefresh = { refreshState.isRefreshing = true; scope.launch { refreshConversationsOnce(vm, refreshState) } },
                onLoadMore = {},
                loadMoreEnabled = false,
            ) {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(conversations.size) { index ->
                        val info = conversations[index]
                        BuildConversationItem(info, 0, null, onItemClick = { openChat(info) })
                    }
                    if (conversations.isEmpty()) item { EmptyText("暂无会话") }
                }
            }
        }
    }
    val conv = sheetConversation.value
    if (conv != null) {
        // Clearing both values means the next conversation's sheet never shows the previous
        // messages.
        ModalBottomSheet(onDismissRequest = { sheetConversation.value = null; sheetMessages.value = emptyList() }) {
            val items = sheetMessages.value
            // Rows are rebuilt only when the message list changes.
            val rows = remember(items) {
                com.lornera.app.v3.chat.SearchResultItem(items) {
                    // The chat is looked up in the current conversation list. If it is not there,
                    // the sheet just closes.
                    val info = conversations.firstOrNull { c -> c.conversation.conversationId == conv.conversationId }
                    sheetConversation.value = null
                    if (info != null) openChat(info)
                }
            }
            LazyColumn {
                items(items.size) { index -> with(rows) { Content(index) } }
            }
        }
    }
}

/** One conversation row; with a search, it tells how the conversation matched. */
@Composable
fun LazyItemScope.BuildConversationItem(
    conversationInfo: ConversationInfo,
    matchCount: Int,
    matchType: MatchType?,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val conv = conversationInfo.conversation
    val isGroup = conv.conversationType == Conversation.ConversationType.GROUP
    val remark = if (isGroup) GroupRemarkCache.get(conv.conversationId) else ""
    // Unlike openChat, the row falls back to the conversation id, so it never shows an empty name.
    val name = remark.ifBlank { conversationInfo.displayName ?: conversationInfo.name ?: conv.conversationId }
    Row(
        modifier.fillMaxWidth().clickable(onClick = onItemClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = conversationInfo.portrait,
            modifier = Modifier.size(44.dp).clip(CircleShape).background(colorResource(R.color.grey_v3)),
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(name, color = colorResource(R.color.black_v1), fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // matchType is null outside search. Name-only matches and non-search rows show the
            // draft, if one is non-empty.
            val tip = when (matchType) {
                MatchType.CONTENT, MatchType.BOTH -> "${matchCount}条相关聊天记录"
                else -> conversationInfo.draft?.takeIf { it.isNotEmpty() }?.let { "[草稿] $it" } ?: ""
            }
            if (tip.isNotEmpty()) Text(tip, color = colorResource(R.color.grey_v3), fontSize = 13.sp, maxLines = 1)
        }
        Text(conversationInfo.sortTime.formatConversationTime(), color = colorResource(R.color.grey_v3), fontSize = 12.sp)
    }
    HorizontalDivider(color = Color(0xFFEEEEEE))
}

/** The console, mall and system message pages: a list of [InfoPlaceholderItem]. */
@Composable
fun PlaceholderInfoList(items: List<InfoPlaceholderItem>, modifier: Modifier = Modifier) {
    LazyColumn(modifier.fillMaxSize()) {
        items(items.size) { index -> PlaceholderItemContent(items, index) }
    }
}

/** One message row of the placeholder pages; an unread one has a red dot. */
@Composable
fun LazyItemScope.BuildInfoItem(item: InfoPlaceholderItem) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.Top) {
        Column(Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(item.title, color = colorResource(R.color.black_v1), fontSize = 16.sp)
                if (!item.isRead) Box(Modifier.padding(start = 6.dp).size(8.dp).clip(CircleShape).background(colorResource(R.color.red_v1)))
            }
            Text(item.summary, color = colorResource(R.color.grey_v1), fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Text(item.time, color = colorResource(R.color.grey_v3), fontSize = 12.sp)
    }
    HorizontalDivider(color = Color(0xFFEEEEEE))
}

@Composable
private fun EmptyText(text: String) {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text(text, color = colorResource(R.color.grey_v3))
    }
}

/** A message or conversation time: today HH:mm, yesterday 昨天 HH:mm, this year MM-dd, else yyyy-MM-dd. */
fun Long.formatConversationTime(): String {
    // A zero or negative time, such as a conversation with no messages, shows no label.
    if (this <= 0L) return ""
    val then = Calendar.getInstance().apply { timeInMillis = this@formatConversationTime }
    val now = Calendar.getInstance()
    // Calendar rolls the year over. On January 1, a time from December 31 shows as 昨天 HH:mm.
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    fun sameDay(a: Calendar, b: Calendar) =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    val pattern = when {
        sameDay(then, now) -> "HH:mm"
        sameDay(then, yesterday) -> "昨天 HH:mm"
        // For example, a time three days ago in the current year shows only month and day.
        then.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> "MM-dd"
        else -> "yyyy-MM-dd"
    }
    // Day matching and formatting both use the device's default time zone and locale.
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
}
