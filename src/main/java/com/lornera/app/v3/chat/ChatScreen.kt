package com.lornera.app.v3.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.lornera.app.v3.helper.jim.digestText
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 聊天页：标题栏（返回、搜索聊天记录）、消息列表、待发送卡片条、输入栏，以及语音输入与识别模型的浮层。
 * 搜索时标题栏换成搜索框，可在结果间上下切换，或展开结果列表点选定位。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(
    conversationId: String,
    isGroup: Boolean,
    onBackClick: () -> Unit,
    viewModel: ChatViewModel,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val messages by viewModel.messages.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val hasMoreOlder by viewModel.hasMoreOlder.collectAsState()
    val title by viewModel.title.collectAsState()
    val isSearchActive by viewModel.isSearchActive.collectAsState()
    val highlightMsgKey by viewModel.highlightMsgKey.collectAsState()
    val pendingCard by viewModel.pendingCard.collectAsState()
    val groupExtra by viewModel.groupExtra.collectAsState()

    // Order and after-sale cards belong to merchant service groups; the shop owner is the seller.
    val showCardEntries = isGroup && groupExtra != null
    // Compared as strings. Without group extras this is false, so the buyer view applies.
    val isSellerView = groupExtra?.ownerUserId == FengViewModel.userBean.userID.toString()

    val voicePlayerManager = remember { VoicePlayerManager() }
    // Keyed on the conversation, so switching chats builds a new input manager. Its callbacks send
    // through this screen's view model.
    val voiceInputManager = remember(conversationId) {
        VoiceInputManager(context).apply {
            setOnVoiceReadyCallback { path, duration -> viewModel.sendVoiceMessage(path, duration) }
            setOnTextReadyCallback { text -> viewModel.sendTextMessage(text) }
            setOnErrorCallback { ToastUtil.showToast(it) }
        }
    }
    // Runs once per input manager, so once per conversation.
    LaunchedEffect(voiceInputManager) { voiceInputManager.initializeAsr() }
    // Runs when the screen leaves or the conversation changes. The draft is saved before players
    // are released.
    DisposableEffect(conversationId) {
        onDispose {
            viewModel.saveDraft()
            voicePlayerManager.release()
            voiceInputManager.release()
        }
    }

    // A message found by search is scrolled to and stays highlighted for two seconds.
    LaunchedEffect(highlightMsgKey) {
        val key = highlightMsgKey ?: return@LaunchedEffect
        // Uses the same key rule as ChatMessageItem. If the message is not loaded, there is no
        // scroll, but the highlight is still cleared.
        val index = messages.indexOfFirst { (it.messageId ?: it.clientMsgNo.toString()) == key }
        // Each earlier message may be followed by its date row in the list, so those rows are counted too.
        if (index >= 0) {
            // For example, with the target at index 5 and two date changes among the first five
            // messages, the list scrolls to item 7.
            val dateRows = (0 until index).count { messages[it].isDifferentDateFrom(messages.getOrNull(it + 1)) }
            listState.animateScrollToItem(index + dateRows)
        }
        // A new key restarts this effect and cancels the wait. A superseded key therefore never
        // clears the newer highlight.
        delay(2000)
        viewModel.clearHighlight()
    }

    fun pickCard(type: PendingCard.Type) {
        // Without a FragmentActivity the sheet cannot be shown, and the tap does nothing.
        val activity = context as? FragmentActivity ?: return
        // Missing or non-numeric ids are sent as 0.
        val merchantId = groupExtra?.merchantId?.toIntOrNull() ?: 0
        val userId = groupExtra?.buyerUserId?.toIntOrNull() ?: 0
        // buyerOrSeller: 0 lists the buyer's own orders, 1 the shop's orders.
        CardSelectSheetFragment.newInstance(type, merchantId, userId, if (isSellerView) 1 else 0) {
            viewModel.setPendingCard(it)
        }.show(activity.supportFragmentManager, "card_select_sheet")
    }

    Scaffold(
        topBar = {
            if (isSearchActive) {
                ChatSearchBar(viewModel)
            } else {
                TopAppBar(
                    title = { Text(title, fontSize = 16.sp, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    navigationIcon = { IconButton(onClick = onBackClick, content = ComposableSingletonsChatScreen.lambda867337741) },
                    actions = {
                        IconButton(onClick = { viewModel.activateSearch() }, content = ComposableSingletonsChatScreen.lambda2044683108)
                    }
                )
            }
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // imePadding keeps the input bar above the keyboard. The list takes the remaining
            // height through its weight.
            Column(modifier = Modifier.fillMaxSize().imePadding().navigationBarsPadding()) {
                ChatMessageList(
                    messages = messages,
                    isLoading = isLoading,
                    hasMoreOlder = hasMoreOlder,
                    onLoadMore = { scope.launch { viewModel.loadOlderMessages() } },
                    onResend = { viewModel.resendMessage(it) },
                    modifier = Modifier.weight(1f),
                    listState = listState,
                    voicePlayerManager = voicePlayerManager,
                    highlightMsgKey = highlightMsgKey,
                    onCardClick = { ChatCardClickHandler.handleClick(context, it, isSellerView) },
                )
                // The bar shows only while a card waits. Sending or cancelling goes through the
                // view model, which clears it.
                pendingCard?.let { card ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.white))
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = card.orderGoodsName ?: card.orderName ?: "待发送的卡片",
                            modifier = Modifier.weight(1f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontSize = 14.sp
                        )
                        TextButton(onClick = { viewModel.setPendingCard(null) }) { Text("取消") }
                        TextButton(onClick = { viewModel.sendPendingCard() }) { Text("发送") }
                    }
                }
                ChatInputBar(
                    onSend = { viewModel.sendTextMessage(it) },
                    onSendImage = { viewModel.sendImageMessage(it) },
                    onSendVoice = { path, duration -> viewModel.sendVoiceMessage(path, duration) },
                    showCardEntries = showCardEntries,
                    isSellerView = isSellerView,
                    onPickGoods = { GoodsSelectSheetFragment.show(context) { viewModel.setPendingCard(it) } },
                    onPickOrder = { pickCard(PendingCard.Type.ORDER) },
                    onPickAfterSale = { pickCard(PendingCard.Type.AFTER_SALE) },
                    viewModel = viewModel,
                    voiceInputManager = voiceInputManager,
                )
            }
            // Drawn after the column so they sit on top. The model status overlay lies above the
            // voice overlay.
            VoiceInputOverlay(voiceInputManager)
            AsrModelStatusOverlay(voiceInputManager)
        }
    }
}

/** The search bar that replaces the title bar: keyword, result position, previous/next, and the result list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChatSearchBar(viewModel: ChatViewModel) {
    val keyword by viewModel.searchKeyword.collectAsState()
    val results by viewModel.searchResults.collectAsState()
    val current by viewModel.searchCurrentIndex.collectAsState()
    val total by viewModel.searchTotalCount.collectAsState()
    val showList by viewModel.showSearchResultsList.collectAsState()
    // Both directions wrap around, so the arrows work whenever there are results.
    val hasResults = total > 0
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.white))) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { viewModel.deactivateSearch() }, content = ComposableSingletonsChatScreen.lambda1665722087)
            TextField(
                value = keyword,
                onValueChange = { viewModel.updateSearchKeyword(it) },
                placeholder = ComposableSingletonsChatScreen.lambda1795209614,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { viewModel.showResultsList() }),
                modifier = Modifier.weight(1f)
            )
            if (hasResults) {
                Text(
                    text = "${current + 1}/$total",
                    fontSize = 13.sp,
                    color = colorResource(R.color.grey_v4),
                    modifier = Modifier.clickable { viewModel.showResultsList() }
                )
            }
            IconButton(
                onClick = { viewModel.navigateToPreviousResult() },
                enabled = hasResults,
                content = if (hasResults) ComposableSingletonsChatScreen.lambda288252618 else ComposableSingletonsChatScreen.lambda1450770501
            )
            IconButton(
                onClick = { viewModel.navigateToNextResult() },
                enabled = hasResults,
                content = if (hasResults) ComposableSingletonsChatScreen.lambda1697275501 else ComposableSingletonsChatScreen.lambda1227129970
            )
        }
        if (showList) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // LazyColumn keys must be unique, and results use the same id-or-client-number key
                // as the message list.
                items(results, key = { it.messageId ?: it.clientMsgNo.toString() }) { message ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { viewModel.onSearchResultClick(message) }
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                    ) {
                        Text(text = message.senderName.orEmpty(), fontSize = 12.sp, color = colorResource(R.color.grey_v4))
                        Text(text = message.digestText(), fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}
