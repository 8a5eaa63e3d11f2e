/*
 * Backs one chat screen. init binds the instance to a private or group conversation, then a single
 * coroutine clears the unread count, gets or creates the conversation info, restores the
 * voice-mode preference and draft, requests the first history page and registers an SDK message
 * listener. All screen state lives in MutableStateFlow fields, and messages is replaced with a new
 * list on every change: history paging, search catch-up loading, send callbacks and listener
 * events. Outgoing messages are inserted from the local message the SDK returns, and callbacks
 * later replace them by clientMsgNo. Search runs inside the current conversation after a debounce,
 * and jumping to a result may first pull newer messages before the highlight key is set.
 */
package com.lornera.app.v3.chat

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldazo.im.JIM
import com.raldazo.im.JIMConst
import com.raldazo.im.interfaces.IConversationManager
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.ConversationInfo
import com.raldazo.im.model.GetMessageOptions
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageContent
import com.raldazo.im.model.MessageOptions
import com.raldazo.im.model.PushData
import com.raldazo.im.model.messages.ImageMessage
import com.raldazo.im.model.messages.TextMessage
import com.raldazo.im.model.messages.VoiceMessage
import com.lornera.app.v3.helper.jim.findJimError
import com.lornera.jim.custom.model.GroupExtra
import com.lornera.jim.custom.model.getGroupExtra
import com.lornera.jim.custom.model.saveLocalAttr
import com.lornera.jim.fetchFriendInfoSync
import com.lornera.jim.fetchGroupInfoSync
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.getGroupInfo
import com.lornera.jim.http.getJimService
import com.lornera.jim.listener.DefMessageListener
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.ToastUtil
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 聊天页面的 ViewModel。
 * 管理消息列表、消息发送/接收、草稿和分页加载。
 */
class ChatViewModel : ViewModel() {

    /**
     * PAGE_SIZE is the count of each history page pulled by loadOlderMessages; LISTENER_NAME is
     * the prefix of the per-instance listener name.
     */
    companion object {
        private const val TAG = "ChatViewModel"
        private const val LISTENER_NAME = "ChatViewModel"
        private const val PAGE_SIZE = 20
    }

    /**
     * Empty until init runs; refreshTitleFromSdk and sendCardMessage return early while it is
     * still empty.
     */
    private var conversationId: String = ""
    private var isGroup: Boolean = false
    /**
     * Both lateinit fields are assigned inside the coroutine launched by init, not in init itself,
     * so saveDraft, the send, search and paging methods need that coroutine to have passed its
     * first step; earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var conversation: Conversation
    private lateinit var conversationInfo: ConversationInfo

    /** 消息列表，按 timestamp 升序 */
    val messages = MutableStateFlow<List<Message>>(emptyList())

    /** 输入框文本 */
    val inputText = MutableStateFlow("")

    /** 会话标题 */
    val title = MutableStateFlow("")

    /** 群名称（仅群聊使用） */
    val groupName = MutableStateFlow("")

    /** 是否正在加载历史消息 */
    val isLoading = MutableStateFlow(false)

    /** 是否还有更早的历史消息 */
    val hasMoreOlder = MutableStateFlow(true)

    /** 是否语音输入模式 */
    val voiceMode = MutableStateFlow(false)

    /** 是否处于搜索模式 */
    val isSearchActive = MutableStateFlow(false)

    /** 当前搜索关键词 */
    val searchKeyword = MutableStateFlow("")

    /** 会话内搜索结果列表（仅限当前会话） */
    val searchResults = MutableStateFlow<List<Message>>(emptyList())

    /** 当前匹配结果索引 */
    val searchCurrentIndex = MutableStateFlow(0)

    /** 搜索结果总数 */
    val searchTotalCount = MutableStateFlow(0)

    /** 是否显示搜索结果列表（下拉面板） */
    val showSearchResultsList = MutableStateFlow(false)

    /** 高亮消息 key */
    val highlightMsgKey = MutableStateFlow<String?>(null)

    /** 群扩展数据 */
    val groupExtra = MutableStateFlow<GroupExtra?>(null)

    /** 待发送卡片 */
    val pendingCard = MutableStateFlow<PendingCard?>(null)

    /** 防抖搜索 Job */
    private var searchJob: Job? = null

    /** 防抖刷新标题 Job */
    private var refreshTitleFromSdkJob: Job? = null

    /** 本实例的消息监听名称 */
    private val listenerName = "$LISTENER_NAME-${java.util.UUID.randomUUID()}"

    /**
     * Resets the paging flags and the message list synchronously so a repeated init starts from an
     * empty page state, then runs the remaining steps in order inside one coroutine.
     */
    fun init(conversationId: String, isGroup: Boolean, initialTitle: String = "") {
        this.conversationId = conversationId
        this.isGroup = isGroup
        this.title.value = initialTitle
        messages.value = emptyList()
        hasMoreOlder.value = true
        isLoading.value = false

        // The steps run sequentially because loadOlderMessages, the draft calls and the listener
        // all need conversation, which is assigned first.
        viewModelScope.launch {
            try {
                // 1. 创建 Conversation 引用
                conversation = Conversation(
                    if (isGroup) Conversation.ConversationType.GROUP
                    else Conversation.ConversationType.PRIVATE,
                    conversationId
                )

                // 2. 清除未读数
                JIM.getInstance().conversationManager.clearUnreadCount(
                    conversation,
                    object : IConversationManager.ISimpleCallback {
                        // Success needs no action; a failed unread reset is only logged and does
                        // not stop init.
                        override fun onSuccess() {}
                        override fun onError(errorCode: Int) {
                            Log.e(TAG, "clearUnreadCount error: $errorCode")
                        }
                    }
                )

                // 3. 获取/创建 ConversationInfo
                var info = JIM.getInstance().conversationManager.getConversationInfo(conversation)
                // A missing ConversationInfo is created through the SDK, and the callback is
                // bridged into this coroutine so the following steps wait for it.
                if (info == null) {
                    info = suspendCancellableCoroutine<ConversationInfo> { cont ->
                        JIM.getInstance().conversationManager.createConversationInfo(
                            conversation,
                            object : IConversationManager.ICreateConversationInfoCallback {
                                override fun onSuccess(data: ConversationInfo?) {
                                    // When the SDK reports success with null data, the inner
                                    // return resumes with an empty ConversationInfo instead, so
                                    // the continuation is resumed once with a non-null value.
                                    cont.resume(data ?: return cont.resume(ConversationInfo()))
                                }
                                override fun onError(errorCode: Int) {
                                    // A creation failure also resumes with an empty
                                    // ConversationInfo, so init continues with no stored draft
                                    // rather than stopping.
                                    cont.resume(ConversationInfo())
                                }
                            }
                        )
                    }
                }
                // info is non-null here on both paths: either the SDK returned it, or both
                // creation callbacks resumed with an object.
                conversationInfo = info!!

                // 4. 群组额外信息
                if (isGroup) {
                    // Seeds groupExtra from the group info reachable through the conversation,
                    // null when there is none; refreshTitleFromSdk may later replace it with
                    // fetched data.
                    groupExtra.value = conversation.getGroupInfo()?.getGroupExtra()
                }

                // 5. 从 SDK 刷新标题（异步）
                refreshTitleFromSdk()

                // 6. 加载语音模式偏好
                voiceMode.value = loadVoiceMode(conversationId)

                // 7. 恢复草稿
                if (!conversationInfo.draft.isNullOrBlank()) {
                    // Only a non-blank stored draft replaces the input; otherwise the input keeps
                    // its current value.
                    inputText.value = conversationInfo.draft
                }

                // 8. 加载历史消息
                loadOlderMessages()

                // 9. 注册消息监听
                registerMessageListener()
            } catch (e: Exception) {
                // Any exception from the steps above is logged here, and the steps after the
                // failing one do not run, including listener registration.
                Log.e(TAG, "init conversation failed", e)
            }
        }
    }

    /**
     * Updates the flow at once and persists the choice under the current conversation id.
     */
    fun setVoiceMode(enabled: Boolean) {
        voiceMode.value = enabled
        saveVoiceMode(conversationId, enabled)
    }


    // ===== 标题与群信息 =====

    /**
     * 从 SDK 刷新会话标题和群信息（异步，带 500ms 防抖）。
     */
    fun refreshTitleFromSdk() {
        // Cancelling the previous job and waiting 500 ms first means a burst of calls leads to one
        // refresh, the one started by the last call.
        refreshTitleFromSdkJob?.cancel()
        refreshTitleFromSdkJob = viewModelScope.launch {
            delay(500.milliseconds)
            // Checked after the delay, so a refresh whose id is empty at that moment does nothing.
            if (conversationId.isEmpty()) return@launch

            // Group path: two separate runCatching blocks, so a failing SDK fetch does not prevent
            // the HTTP lookup, and neither failure stops the title update below.
            if (isGroup) {
                // 群信息：从 JIM fetchGroupInfoSync + HTTP getGroupInfo 补充
                runCatching {
                    val groupInfoResult = JIM.getInstance().userInfoManager.fetchGroupInfoSync(conversationId)
                    // Only a successful, non-null fetch replaces groupExtra; the merchant_service
                    // check below reads this value.
                    groupInfoResult.getOrNull()?.let { groupInfo ->
                        groupExtra.value = groupInfo.getGroupExtra()
                    }
                }
                // HTTP 拉取群信息，更新 GroupRemarkCache
                runCatching {
                    val response = getJimService().getGroupInfo(conversationId)
                    // The group display name from a successful response is cached, with an empty
                    // string when it is null; that cached value decides below whether it becomes
                    // the title.
                    if (response.isSuccess) {
                        response.data?.let { groupInfo ->
                            GroupRemarkCache.put(conversationId, groupInfo.grpDisplayName ?: "")
                        }
                    }
                }
            } else {
                // 私聊：尝试从 JIM SDK 拉取最新用户信息以更新会话标题
                runCatching {
                    // The fetched value is discarded; the call runs only for its effect before the
                    // title is read from getConversationInfo below, and its failures are
                    // swallowed.
                    JIM.getInstance().userInfoManager.fetchFriendInfoSync(conversationId)
                }
            }

            // 从 SDK 缓存读取会话信息更新标题
            val info = JIM.getInstance().conversationManager.getConversationInfo(
                Conversation(
                    if (isGroup) Conversation.ConversationType.GROUP
                    else Conversation.ConversationType.PRIVATE,
                    conversationId
                )
            )
            // A null info, a null name or an empty name all collapse to an empty string, which the
            // branches below treat as having no SDK title.
            val sdkTitle = info?.displayName?.takeIf { it.isNotEmpty() } ?: ""

            if (!isGroup) {
                // 私聊：直接使用 SDK displayName
                if (sdkTitle.isNotEmpty()) {
                    // An empty SDK title leaves the current title, such as the initialTitle passed
                    // to init, unchanged.
                    title.value = sdkTitle
                }
            } else {
                // 群聊
                if (groupExtra.value?.groupType == "merchant_service") {
                    // merchant_service：按当前用户角色覆盖显示
                    refreshMerchantServiceTitle()
                } else {
                    // 普通群聊：保留昵称逻辑
                    val remark = GroupRemarkCache.get(conversationId)
                    // Example: cache holds "Team A" and the SDK name is "Group 1", giving title
                    // "Team A" and groupName "Group 1"; with an empty cache entry the title
                    // becomes the SDK name, which may itself be empty, and groupName is cleared.
                    if (remark.isNotEmpty()) {
                        title.value = remark
                        groupName.value = sdkTitle
                    } else {
                        title.value = sdkTitle
                        groupName.value = ""
                    }
                }
            }
        }
    }

    /**
     * merchant_service 群聊标题覆盖。
     * owner 看到买家名称，buyer 看到店铺名。
     */
    private suspend fun refreshMerchantServiceTitle() {
        // Without group extra data the title stays as it was. The role is decided only by
        // comparing the current user id, as a string, with ownerUserId.
        val extra = groupExtra.value ?: return
        val currentUserId = FengViewModel.userBean.userID.toString()
        if (currentUserId != extra.ownerUserId) {
            // buyer 看到店铺名
            title.value = extra.shopName?.takeIf { it.isNotEmpty() } ?: "商家客服"
            groupName.value = ""
        } else {
            // owner 看到买家名称
            val buyerName = if (!extra.buyerUserId.isNullOrEmpty()) {
                // Owner: the buyer's userName is fetched only when buyerUserId is non-empty; a
                // failed fetch, a missing user or a null name all yield an empty string, which is
                // then replaced with a fixed label.
                runCatching {
                    JIM.getInstance().userInfoManager.fetchUserInfoSync(extra.buyerUserId!!).getOrNull()?.userName
                }.getOrNull() ?: ""
            } else ""
            title.value = buyerName.ifEmpty { "买家" }
            // For the owner, groupName carries the shop name, or is empty when there is none.
            groupName.value = extra.shopName ?: ""
        }
    }

    // ===== 语音模式偏好 =====

    private fun loadVoiceMode(conversationId: String): Boolean {
        val prefs = MyApplication.getInstance()
            .getSharedPreferences("chat_prefs", android.content.Context.MODE_PRIVATE)
        // The value is stored in "chat_prefs" under voice_mode_ followed by the conversation id;
        // an id with nothing stored reads as false.
        return prefs.getBoolean("voice_mode_$conversationId", false)
    }

    private fun saveVoiceMode(conversationId: String, enabled: Boolean) {
        val prefs = MyApplication.getInstance()
            .getSharedPreferences("chat_prefs", android.content.Context.MODE_PRIVATE)
        // apply() writes to disk asynchronously, so the flow already holds the new value before
        // storage completes.
        prefs.edit().putBoolean("voice_mode_$conversationId", enabled).apply()
    }

    // ===== 草稿 =====

    fun saveDraft() {
        val currentInput = inputText.value
        // Whitespace-only input counts as blank and removes any stored draft instead of saving it.
        if (currentInput.isNotBlank()) {
            JIM.getInstance().conversationManager.setDraft(conversation, currentInput)
        } else {
            clearDraft()
        }
    }

    private fun clearDraft() {
        // Needs conversation to be assigned. sendTextMessage also calls it, so init does not
        // restore the text of a message that was already sent.
        JIM.getInstance().conversationManager.clearDraft(conversation)
    }

    // ===== 分页加载 =====

    /**
     * 加载更早的历史消息。
     */
    suspend fun loadOlderMessages() {
        // Returns without work while a page is in flight or after the SDK has reported no more.
        // isLoading is reset only inside the SDK callback, so the guard lasts until that callback
        // runs, not just for this call.
        if (isLoading.value || !hasMoreOlder.value) return
        isLoading.value = true

        val currentList = messages.value
        // The oldest loaded message sets where the OLDER pull starts. With the first message at
        // timestamp 1000, the next page is requested from 1000; an empty list passes 0L.
        val oldestTimestamp = currentList.firstOrNull()?.timestamp ?: 0L

        val options = GetMessageOptions().apply {
            count = PAGE_SIZE
            startTime = oldestTimestamp
        }

        // The callback is handed to getMessages and not awaited here, so this function may return
        // before the page is applied; the callback itself writes messages, hasMoreOlder and
        // isLoading.
        withContext(Dispatchers.IO) {
            JIM.getInstance().messageManager.getMessages(
                conversation,
                JIMConst.PullDirection.OLDER,
                options
            ) { pulledMessages, _, hasMore, _ ->
                hasMoreOlder.value = hasMore
                // hasMoreOlder was already set from the SDK, so an empty last page with hasMore
                // false still ends paging.
                if (!pulledMessages.isNullOrEmpty()) {
                    // 跳过 njf:grpDo 开头的群操作消息
                    val filtered = pulledMessages.filterNot { msg ->
                        msg.contentType.orEmpty().startsWith("njf:grpDo")
                    }
                    // The dedup key is messageId, or clientMsgNo when messageId is null; messages
                    // already shown, for example ones inserted by a send or the listener, are
                    // skipped.
                    val existingIds = messages.value.map { it.messageId ?: it.clientMsgNo }.toSet()
                    val newMessages = filtered.filter { msg ->
                        (msg.messageId ?: msg.clientMsgNo) !in existingIds
                    }
                    // If every pulled message was a duplicate or a group-operation message, the
                    // list is left unchanged.
                    if (newMessages.isNotEmpty()) {
                        val existing = messages.value.toMutableList()
                        // The page goes in front of the existing items in the order the SDK
                        // returned it; the list is not re-sorted here.
                        if (existing.isEmpty()) {
                            // 首批消息直接赋值
                            messages.value = newMessages.toMutableList()
                        } else {
                            // 分页批次插入到开头
                            existing.addAll(0, newMessages)
                            messages.value = existing
                        }
                    }
                }
                // Reset inside the callback on every path, including empty or fully filtered
                // pages.
                isLoading.value = false
            }
        }
    }

    // ===== 发送消息 =====

    fun sendTextMessage(text: String) {
        // Blank text is rejected with a toast before anything is cleared, so the input and draft
        // are left as they are.
        if (text.isBlank()) {
            ToastUtil.showToast("不能发送空白消息")
            return
        }
        // Input and stored draft are cleared before the SDK call, so they are gone even if the
        // send later fails.
        inputText.value = ""
        clearDraft()

        val textMessage = TextMessage(text)
        val options = MessageOptions().apply {
            // The push payload carries the full message text.
            this.pushData = PushData().apply { content = text }
        }
        // sendMessage returns the local message right away. The callbacks later replace it in the
        // list by clientMsgNo, and a callback message with no match is appended instead.
        val message = JIM.getInstance().messageManager.sendMessage(
            textMessage,
            conversation,
            options,
            object : IMessageManager.ISendMessageCallback {
                override fun onSuccess(msg: Message?) {
                    Log.d(TAG, "sendTextMessage success")
                    msg?.let { updateMessageInList(it) }
                }

                override fun onError(msg: Message, errorCode: Int) {
                    Log.e(TAG, "sendTextMessage error: $errorCode")
                    // The error code is saved as a local attribute on the failed message before it
                    // goes back into the list. The toast uses the SDK error description when
                    // findJimError finds one, otherwise a generic text.
                    msg.saveLocalAttr { it.errorCode = errorCode }
                    val errorMsg = msg.findJimError()?.description ?: "发送失败"
                    ToastUtil.showToast(errorMsg)
                    updateMessageInList(msg)
                }
            }
        )
        // 将本地发送中消息插入列表
        message?.let { insertMessageToList(it) }
    }

    fun sendCardMessage(cardContent: MessageContent) {
        // Unlike the text, image and voice sends, this one returns when no conversation id is set;
        // input and draft are not touched.
        if (conversationId.isEmpty()) return
        val options = MessageOptions().apply {
            // Push content is a fixed card label, not the card body.
            this.pushData = PushData().apply { content = "[卡片消息]" }
        }
        val msg = JIM.getInstance().messageManager.sendMessage(
            cardContent,
            conversation,
            options,
            object : IMessageManager.ISendMessageCallback {
                override fun onSuccess(msg: Message?) {
                    Log.d(TAG, "sendCardMessage success")
                    msg?.let { updateMessageInList(it) }
                }
                override fun onError(msg: Message, errorCode: Int) {
                    Log.e(TAG, "sendCardMessage error: $errorCode")
                    msg.saveLocalAttr { it.errorCode = errorCode }
                    val errorMsg = msg.findJimError()?.description ?: "发送失败"
                    ToastUtil.showToast(errorMsg)
                    updateMessageInList(msg)
                }
            }
        )
        // Same insert-then-replace flow as text messages, keyed on clientMsgNo.
        msg?.let { insertMessageToList(it) }
    }

    fun setPendingCard(card: PendingCard?) {
        // Setting null removes the pending card.
        pendingCard.value = card
    }

    fun sendPendingCard() {
        val card = pendingCard.value ?: return
        // The pending card is cleared only after it maps to content; when CardMessageMapper
        // returns null, the card stays pending and nothing is sent.
        val content = CardMessageMapper.toMessageContent(card) ?: return
        pendingCard.value = null
        sendCardMessage(content)
    }

    fun sendImageMessage(localPath: String, width: Int = 0, height: Int = 0) {
        val imgMessage = ImageMessage().apply {
            this.localPath = localPath
            // The local file doubles as the thumbnail. Width and height are set only when
            // positive, so 0 leaves the ImageMessage values unchanged.
            this.thumbnailLocalPath = localPath
            if (width > 0) this.width = width
            if (height > 0) this.height = height
        }
        // Progress is only logged, while success, cancel and error each replace the list entry by
        // clientMsgNo.
        val message = JIM.getInstance().messageManager.sendMediaMessage(
            imgMessage,
            conversation,
            object : IMessageManager.ISendMediaMessageCallback {
                override fun onProgress(progress: Int, msg: Message?) {
                    Log.d(TAG, "sendImageMessage progress: $progress")
                }
                override fun onSuccess(msg: Message?) {
                    Log.d(TAG, "sendImageMessage success")
                    msg?.let { updateMessageInList(it) }
                }
                override fun onCancel(msg: Message?) {
                    Log.d(TAG, "sendImageMessage cancelled")
                    // A cancelled send keeps its entry, replaced by the message the SDK passes
                    // back.
                    msg?.let { updateMessageInList(it) }
                }
                override fun onError(msg: Message, errorCode: Int) {
                    Log.e(TAG, "sendImageMessage error: $errorCode")
                    msg.saveLocalAttr { it.errorCode = errorCode }
                    val errorMsg = msg.findJimError()?.description ?: "发送失败"
                    ToastUtil.showToast(errorMsg)
                    updateMessageInList(msg)
                }
            }
        )
        // 将本地发送中消息插入列表
        message?.let { insertMessageToList(it) }
    }

    fun sendVoiceMessage(localPath: String, duration: Int) {
        val voiceMessage = VoiceMessage().apply {
            this.localPath = localPath
            // Duration is passed through without checks, and the callbacks handle results the same
            // way as for images.
            this.duration = duration
        }
        val message = JIM.getInstance().messageManager.sendMediaMessage(
            voiceMessage,
            conversation,
            object : IMessageManager.ISendMediaMessageCallback {
                override fun onProgress(progress: Int, msg: Message?) {
                    Log.d(TAG, "sendVoiceMessage progress: $progress")
                }
                override fun onSuccess(msg: Message?) {
                    Log.d(TAG, "sendVoiceMessage success")
                    msg?.let { updateMessageInList(it) }
                }
                override fun onCancel(msg: Message?) {
                    Log.d(TAG, "sendVoiceMessage cancelled")
                    msg?.let { updateMessageInList(it) }
                }
                override fun onError(msg: Message, errorCode: Int) {
                    Log.e(TAG, "sendVoiceMessage error: $errorCode")
                    msg.saveLocalAttr { it.errorCode = errorCode }
                    val errorMsg = msg.findJimError()?.description ?: "发送失败"
                    ToastUtil.showToast(errorMsg)
                    updateMessageInList(msg)
                }
            }
        )
        message?.let { insertMessageToList(it) }
    }

    // ===== 重发消息 =====

    fun resendMessage(message: Message) {
        // Only outgoing messages in FAIL state are resent; anything else returns silently before
        // the toast.
        if (message.direction != Message.MessageDirection.SEND) return
        if (message.state != Message.MessageState.FAIL) return
        ToastUtil.showToast("重发消息...")

        val content = message.content
        // Image and voice go through the media resend call and text through the plain one; other
        // content types show the toast but are not resent.
        if (content is ImageMessage || content is VoiceMessage) {
            JIM.getInstance().messageManager.resendMediaMessage(
                message,
                object : IMessageManager.ISendMediaMessageCallback {
                    // Progress and cancel are ignored on resend, while success and error update
                    // the entry as in the first send.
                    override fun onProgress(progress: Int, msg: Message?) {}
                    override fun onSuccess(msg: Message?) {
                        msg?.let { updateMessageInList(it) }
                    }
                    override fun onCancel(msg: Message?) {}
                    override fun onError(msg: Message, errorCode: Int) {
                        msg.saveLocalAttr { it.errorCode = errorCode }
                        val err = msg.findJimError()?.description ?: "发送失败"
                        ToastUtil.showToast(err)
                        updateMessageInList(msg)
                    }
                }
            )
        } else if (content is TextMessage) {
            JIM.getInstance().messageManager.resendMessage(
                message,
                object : IMessageManager.ISendMessageCallback {
                    override fun onSuccess(msg: Message?) {
                        msg?.let { updateMessageInList(it) }
                    }
                    override fun onError(msg: Message, errorCode: Int) {
                        msg.saveLocalAttr { it.errorCode = errorCode }
                        val err = msg.findJimError()?.description ?: "发送失败"
                        ToastUtil.showToast(err)
                        updateMessageInList(msg)
                    }
                }
            )
        }
    }

    // ===== 会话内搜索 =====

    fun activateSearch() {
        // Opening search clears the previous keyword, results and counters and shows the results
        // panel.
        isSearchActive.value = true
        searchKeyword.value = ""
        searchResults.value = emptyList()
        searchCurrentIndex.value = 0
        searchTotalCount.value = 0
        showSearchResultsList.value = true
    }

    fun deactivateSearch() {
        // Closing resets every search flow, clears the highlight and cancels a debounced search
        // that has not run yet.
        isSearchActive.value = false
        searchKeyword.value = ""
        searchResults.value = emptyList()
        searchCurrentIndex.value = 0
        searchTotalCount.value = 0
        showSearchResultsList.value = false
        highlightMsgKey.value = null
        searchJob?.cancel()
    }

    /**
     * 显示搜索结果列表（不清空已有结果）
     */
    fun showResultsList() {
        // Reopens the panel and keeps the current results.
        showSearchResultsList.value = true
    }

    /**
     * 更新搜索关键词（带 300ms 防抖）。
     * 使用 JIM searchMessageInConversation 搜索当前会话消息。
     */
    fun updateSearchKeyword(keyword: String) {
        searchKeyword.value = keyword
        showSearchResultsList.value = true
        // Each call cancels the previous job, so only a keyword left unchanged for 300 ms is
        // searched: typing "a" then "ab" within 300 ms runs one search, for "ab".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(300.milliseconds)
            searchInConversation(keyword)
        }
    }

    /**
     * 在当前会话内搜索。
     * 使用 JIM searchMessageInConversation 方法。
     */
    internal suspend fun searchInConversation(keyword: String) {
        // Requests at most 100 messages of the listed content type in this conversation, from
        // startTime 0L in the OLDER direction, on the IO dispatcher.
        val results = withContext(Dispatchers.IO) {
            JIM.getInstance().messageManager.searchMessageInConversation(
                conversation,
                keyword,
                100,
                0L,
                JIMConst.PullDirection.OLDER,
                listOf("jg:text"),
                null
            )
        }
        // A null result becomes an empty list. The index is 0 when there are results and -1 when
        // there are none; the navigation methods return early when the count is zero.
        searchResults.value = results ?: emptyList()
        searchTotalCount.value = searchResults.value.size
        searchCurrentIndex.value = if (searchResults.value.isNotEmpty()) 0 else -1
    }

    fun navigateToPreviousResult() {
        val total = searchTotalCount.value
        if (total <= 0) return
        val current = searchCurrentIndex.value
        // Wraps around: with 3 results, moving back from index 0 goes to 2.
        val newIndex = if (current > 0) current - 1 else total - 1
        searchCurrentIndex.value = newIndex
        searchResults.value.getOrNull(newIndex)?.let { target ->
            scrollToAndHighlight(target)
        }
    }

    fun navigateToNextResult() {
        val total = searchTotalCount.value
        if (total <= 0) return
        val current = searchCurrentIndex.value
        // Wraps around: with 3 results, moving forward from index 2 goes to 0.
        val newIndex = if (current < total - 1) current + 1 else 0
        searchCurrentIndex.value = newIndex
        searchResults.value.getOrNull(newIndex)?.let { target ->
            scrollToAndHighlight(target)
        }
    }

    /**
     * 搜索结果点击回调：关闭搜索面板，滚动到消息并高亮
     */
    fun onSearchResultClick(message: Message) {
        // The key is messageId, or clientMsgNo as text when messageId is null, and it is compared
        // with both fields of each result. A message not found in the results leaves the index
        // unchanged but is still scrolled to.
        val clickedKey = message.messageId ?: message.clientMsgNo.toString()
        // 更新 searchCurrentIndex
        searchResults.value.indexOfFirst {
            it.messageId == clickedKey || it.clientMsgNo.toString() == clickedKey
        }.let { idx ->
            if (idx >= 0) searchCurrentIndex.value = idx
        }
        // 关闭搜索结果列表
        showSearchResultsList.value = false
        // 滚动并高亮
        scrollToAndHighlight(message)
    }

    private fun scrollToAndHighlight(message: Message) {
        // The key uses the same messageId-or-clientMsgNo text form that onMessageRecall and
        // onMessageUpdate match on. It is set only after the catch-up load finishes, so the target
        // can already be in messages when the UI reacts.
        val key = message.messageId ?: message.clientMsgNo.toString()
        viewModelScope.launch {
            ensureSearchBatchInList()
            highlightMsgKey.value = key
        }
    }

    /**
     * 确保搜索结果附近的消息批次在内存中。
     * 如果搜索结果不在当前 messages 列表中，加载附近消息。
     */
    private suspend fun ensureSearchBatchInList() {
        val results = searchResults.value
        if (results.isEmpty()) return
        // The pull below starts just under the earliest match: matches at 500 and 900 give
        // startTime 499.
        val maxTs = results.minOf { it.timestamp } // 取最早的时间戳
        val currentKeys = messages.value.map { it.messageId ?: it.clientMsgNo }.toSet()
        // Skips loading when every match is already in messages, using the same
        // messageId-or-clientMsgNo key as paging.
        val allVisible = results.all { (it.messageId ?: it.clientMsgNo) in currentKeys }
        if (allVisible) return

        withContext(Dispatchers.IO) {
            // 加载搜索结果附近的消息
            val options = GetMessageOptions().apply {
                // One NEWER pull of up to 500 messages starting just below the earliest match;
                // matches further away than that batch are not fetched by this call.
                count = 500
                startTime = maxTs - 1 // 往后加载
            }
            // Unlike in loadOlderMessages, the callback is bridged with
            // suspendCancellableCoroutine, so the caller sets the highlight only after the merge
            // below.
            suspendCancellableCoroutine<Unit> { cont ->
                JIM.getInstance().messageManager.getMessages(
                    conversation,
                    JIMConst.PullDirection.NEWER,
                    options,
                    IMessageManager.IGetMessagesCallbackV3 { pulledMessages, _, _, _ ->
                        if (!pulledMessages.isNullOrEmpty()) {
                            val existing = messages.value.toMutableList()
                            val existingIds = existing.map { it.messageId ?: it.clientMsgNo }.toSet()
                            val newMsgs = pulledMessages.filter { msg ->
                                (msg.messageId ?: msg.clientMsgNo) !in existingIds
                            }
                            if (newMsgs.isNotEmpty()) {
                                existing.addAll(newMsgs)
                                // Merged items are re-sorted by timestamp because this batch can
                                // overlap and interleave with the list already loaded.
                                existing.sortBy { it.timestamp }
                                messages.value = existing
                            }
                        }
                        // Resumed whether or not anything was pulled, so the highlight is still
                        // set after an empty result.
                        cont.resume(Unit)
                    }
                )
            }
        }
    }

    fun clearHighlight() {
        // Clears only the highlight; search results and the current index stay as they are.
        highlightMsgKey.value = null
    }

    // ===== 消息监听 =====

    private fun registerMessageListener() {
        // The listener is registered under a name unique to this instance, and onCleared removes it
        // by that same name.
        JIM.getInstance().messageManager.addListener(listenerName, object : DefMessageListener() {
            override fun onMessageReceive(message: Message) {
                // 只处理当前会话的消息（跳过自己发送的，避免重复插入）
                if (message.conversation?.conversationId != conversationId) return
                // Group-operation content types are filtered the same way loadOlderMessages
                // filters them.
                if (message.contentType.orEmpty().startsWith("njf:grpDo")) return
                if (message.direction == Message.MessageDirection.SEND) return
                // List changes run on viewModelScope. insertMessageToList appends the message or
                // replaces one by clientMsgNo, and a read receipt goes out only if
                // markMessageRead's checks pass.
                viewModelScope.launch {
                    insertMessageToList(message)
                    markMessageRead(message)
                }
            }

            // Replaces the matching loaded message with the recalled one; a recall for a message
            // not in the list is ignored.
            override fun onMessageRecall(message: Message) {
                // 处理本会话消息撤回事件
                if (message.conversation?.conversationId != conversationId) return
                viewModelScope.launch {
                    val existing = messages.value.toMutableList()
                    val key = message.messageId ?: message.clientMsgNo.toString()
                    val index = existing.indexOfFirst {
                        (it.messageId ?: it.clientMsgNo.toString()) == key
                    }
                    if (index < 0) return@launch
                    existing[index] = message
                    messages.value = existing
                }
            }

            override fun onMessageDelete(conversation: Conversation, msgIds: MutableList<Long>) {
                // 处理消息删除事件
                if (conversation.conversationId != conversationId) return
                viewModelScope.launch {
                    val existing = messages.value.toMutableList()
                    // msgIds are compared with messageId parsed as Long, so a message whose
                    // messageId is null or not numeric is kept.
                    existing.removeAll { msg -> msg.messageId?.toLongOrNull() in msgIds }
                    messages.value = existing
                }
            }

            override fun onMessageClear(conversation: Conversation, timestamp: Long, senderId: String) {
                // 处理会话消息清空事件
                if (conversation.conversationId != conversationId) return
                viewModelScope.launch {
                    // Keeps only messages strictly newer than the clear time: with timestamp 1000,
                    // a message at 1000 is removed and one at 1001 stays. senderId is not used.
                    messages.value = messages.value.filter { it.timestamp > timestamp }
                }
            }

            // Same replace-in-place as a recall, so updates to messages not yet loaded are
            // dropped.
            override fun onMessageUpdate(message: Message) {
                if (message.conversation?.conversationId != conversationId) return
                viewModelScope.launch {
                    val existing = messages.value.toMutableList()
                    val key = message.messageId ?: message.clientMsgNo.toString()
                    val index = existing.indexOfFirst {
                        (it.messageId ?: it.clientMsgNo.toString()) == key
                    }
                    if (index < 0) return@launch
                    existing[index] = message
                    messages.value = existing
                }
            }
        })
    }

    private fun unregisterMessageListener() {
        JIM.getInstance().messageManager.removeListener(listenerName)
    }

    // ===== 消息列表操作 =====

    /**
     * 批量插入消息到列表。
     */
    fun insertMessagesToList(newMessages: List<Message>) {
        // Inserts one message at a time and publishes a new list for each; duplicates within
        // newMessages collapse to the last one with the same clientMsgNo.
        for (msg in newMessages) {
            insertMessageToList(msg)
        }
    }

    /**
     * 插入单条消息：相同 clientMsgNo 的消息被替换，否则追加到列表末尾。
     */
    fun insertMessageToList(msg: Message) {
        val existing = messages.value.toMutableList()
        // Matches on clientMsgNo only, not on messageId. An unmatched message is appended at the
        // end without sorting, so the list stays ascending only when that message is the newest.
        val existingIndex = existing.indexOfFirst { it.clientMsgNo == msg.clientMsgNo }
        if (existingIndex >= 0) {
            existing[existingIndex] = msg
        } else {
            existing.add(msg)
        }
        messages.value = existing
    }

    /**
     * 更新列表中的消息。
     */
    internal fun updateMessageInList(msg: Message) {
        val existing = messages.value.toMutableList()
        // When no entry has this clientMsgNo, it falls back to an append, so a callback for a
        // message not yet inserted still shows it.
        val index = existing.indexOfFirst { it.clientMsgNo == msg.clientMsgNo }
        if (index >= 0) {
            existing[index] = msg
            messages.value = existing
        } else {
            insertMessageToList(msg)
        }
    }

    // ===== 已读回执 =====

    fun markMessageRead(message: Message) {
        // A read receipt needs a messageId, an unread state and an incoming direction; otherwise
        // nothing is sent. The callback is null, so the result is not observed.
        val messageId = message.messageId ?: return
        if (message.isHasRead) return
        if (message.direction != Message.MessageDirection.RECEIVE) return
        JIM.getInstance().messageManager.sendReadReceipt(conversation, listOf(messageId), null)
    }

    // ===== 生命周期 =====

    override fun onCleared() {
        super.onCleared()
        // Removes the listener that init registered under this instance's name; flows and jobs end
        // with viewModelScope.
        unregisterMessageListener()
    }
}
