/*
 * Turns a numeric key into a group IM conversation and exposes the live-room chat state as
 * StateFlows. init asks the backend for the group id and builds the conversation. It then clears
 * the unread count, loads history, registers a named message listener and sends an enter message.
 * Until that has happened, the text, enter and like senders only return or show a toast. Incoming
 * and sent messages pass through insert, update and remove helpers that match on clientMsgNo and
 * keep chatMessages ordered by timestamp.
 */
package com.lornera.app.v3.living

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldazo.im.JIM
import com.raldazo.im.JIMConst
import com.raldazo.im.interfaces.IConversationManager
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.GetMessageOptions
import com.raldazo.im.model.Message
import com.raldazo.im.model.messages.TextMessage
import com.lornera.app.http.apiService
import com.lornera.app.http.model.passResponseModel
import com.lornera.app.v3.chat.PendingCard
import com.lornera.app.v3.helper.jim.findJimError
import com.lornera.jim.custom.model.CardCommodityMessage
import com.lornera.jim.custom.model.GroupDoEnterMessage
import com.lornera.jim.custom.model.GroupDoLikeMessage
import com.lornera.jim.custom.model.isLiveTransientMessage
import com.lornera.jim.custom.model.saveLocalAttr
import com.lornera.jim.deleteMsg
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.listener.DefMessageListener
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 负责 IM 会话初始化、消息监听和发送。
 * 监听器在会话建立后注册，release 或 onCleared 时移除。
 */
class LiveRoomChatViewModel : ViewModel() {

    companion object {
        private const val TAG = "LiveRoomChatViewModel"
        /**
         * Key used both to add and to remove the listener; a second add is stopped by
         * listenerRegistered, not by this key.
         */
        private const val LISTENER_NAME = "LiveRoomChatViewModel"
        /**
         * Size of the single history pull; older messages beyond this count are never requested.
         */
        private const val HISTORY_COUNT = 100
    }

    /**
     * Null until init gets a group id; once set, later init calls return at once.
     */
    private var conversation: Conversation? = null
    private var listenerRegistered = false

    /**
     * Kept sorted by timestamp with each clientMsgNo at most once, as long as every change goes
     * through loadHistory or the helpers below.
     */
    val chatMessages = MutableStateFlow<List<Message>>(emptyList())
    /**
     * Name of the latest person entering. A StateFlow skips a value equal to its current one, so
     * clearEnter must reset it to null before the same name can show again.
     */
    val enterFlow = MutableStateFlow<String?>(null)
    /**
     * Counts like messages received in this conversation; each one adds one, so every like yields
     * a new value.
     */
    val likeFlow = MutableStateFlow(0)
    /**
     * Mirrors the conversation id after init succeeds and stays null otherwise.
     */
    val groupId = MutableStateFlow<String?>(null)

    /**
     * 按 keyID 获取群聊信息，建立会话，拉取历史消息、注册消息监听并发送进房消息。
     */
    fun init(keyID: Int) {
        // conversation is assigned only after the request succeeds, so a failed or groupless init
        // leaves it null and can be called again.
        if (keyID <= 0 || conversation != null) return
        viewModelScope.launch {
            runCatching {
                // The inner runCatching turns any request failure into an ApiException built by
                // ResponseError.handle. Rethrowing it sends it to the outer onFailure.
                val response = runCatching { apiService.jimGroupDingchuangWithJoinGroup(keyID) }
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                response.getOrThrow().passResponseModel()
            }
                .onSuccess { info ->
                    val gid = info?.groupId ?: return@onSuccess
                    conversation = Conversation(
                        Conversation.ConversationType.GROUP,
                        gid
                    )
                    groupId.value = conversation?.conversationId
                    // Both callbacks are empty, so a failed unread clear does not stop the rest of
                    // the setup.
                    JIM.getInstance().conversationManager.clearUnreadCount(
                        conversation!!,
                        object : IConversationManager.ISimpleCallback {
                            override fun onError(errorCode: Int) {}
                            override fun onSuccess() {}
                        }
                    )
                    // loadHistory launches its own coroutine, so the listener is registered and
                    // the enter message sent without waiting for history.
                    loadHistory()
                    registerListener()
                    sendEnterMessage()
                }
                .onFailure {
                    it.printStackTrace()
                    Log.e(TAG, "获取群信息失败", it)
                }
        }
    }

    private fun loadHistory() {
        val conv = conversation ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                JIM.getInstance().messageManager.getMessages(
                    conv,
                    JIMConst.PullDirection.OLDER,
                    GetMessageOptions().apply { count = HISTORY_COUNT }
                ) { messages, _, _, _ ->
                    viewModelScope.launch {
                        val list = messages ?: emptyList()
                        // Senders with no name get their user info fetched one at a time before
                        // the list is published.
                        list.filter { it.senderName.isNullOrEmpty() }.forEach {
                            JIM.getInstance().userInfoManager.fetchUserInfoSync(it.senderUserId)
                        }
                        // 过滤直播临时消息，不入历史列表
                        val persistent = list.filterNot { it.isLiveTransientMessage() }
                        // This merges the latest HISTORY_COUNT persistent messages with those already
                        // listed, in ascending time order.
                        val current = chatMessages.value
                        // Existing entries win. With current clientMsgNo 5 and 7 and history 3 and
                        // 5, the result is 3, the existing 5 and 7, sorted by timestamp.
                        val currentNos = current.map { it.clientMsgNo }.toSet()
                        chatMessages.value = (current + persistent.filter { it.clientMsgNo !in currentNos })
                            .sortedBy { it.timestamp }
                    }
                }
            }
        }
    }

    private fun registerListener() {
        // The flag stops a second registration if this runs again before unregisterListener.
        if (listenerRegistered) return
        listenerRegistered = true
        JIM.getInstance().messageManager.addListener(LISTENER_NAME, object : DefMessageListener() {
            override fun onMessageReceive(msg: Message) {
                // Messages that arrive before a conversation exists, or that belong to another
                // conversation, are dropped.
                val convId = conversation?.conversationId ?: return
                if (msg.conversation?.conversationId != convId) return
                viewModelScope.launch {
                    when (msg.contentType) {
                        "njf:grpDoEnterLiveRoom" -> {
                            // Name fallback: the message's sender name, then the name from
                            // getUserInfo, then a fixed default text.
                            val nick = msg.senderName
                                ?: JIM.getInstance().userInfoManager
                                    .getUserInfo(msg.senderUserId)?.userName
                                ?: "农卷风用户"
                            enterFlow.value = nick
                        }

                        "njf:grpDoLikeLiveRoom" -> {
                            likeFlow.value = likeFlow.value + 1
                        }

                        else -> {
                            // Transient messages of any other type are skipped. The rest are
                            // appended, or replace an entry with the same clientMsgNo.
                            if (msg.isLiveTransientMessage()) return@launch
                            insertMessageToList(msg)
                        }
                    }
                }
            }
        })
    }

    private fun unregisterListener() {
        JIM.getInstance().messageManager.removeListener(LISTENER_NAME)
        // Resetting the flag lets a later registerListener add the listener again.
        listenerRegistered = false
    }

    fun sendTextMessage(text: String) {
        if (text.isBlank()) {
            ToastUtil.showToast("不能发送空白消息")
            return
        }
        val conv = conversation
        if (conv == null) {
            ToastUtil.showToast("直播间聊天暂未就绪")
            return
        }
        // sendMessage returns a local message, which is inserted right after this call so it shows
        // before the server answers.
        val sendMsg = JIM.getInstance().messageManager.sendMessage(
            TextMessage(text), conv,
            object : IMessageManager.ISendMessageCallback {
                override fun onSuccess(message: Message?) {
                    Log.d(TAG, "sendTextMessage success")
                    // On success the server's copy replaces the local one by clientMsgNo and keeps
                    // its position.
                    message?.let { updateMessageInList(it) }
                }

                override fun onError(message: Message, errorCode: Int) {
                    Log.e(TAG, "sendTextMessage error: $errorCode")
                    // The error path records the code on the message and shows its description or
                    // a generic text. It then calls deleteMsg and drops the message from
                    // chatMessages.
                    message.saveLocalAttr { it.errorCode = errorCode }
                    val errInfo = message.findJimError()
                    ToastUtil.showToast(errInfo?.description ?: "发送失败")
                    message.deleteMsg()
                    removeMessageFromList(message)
                }
            }
        )
        sendMsg?.let { insertMessageToList(it) }
    }

    private fun sendEnterMessage() {
        val conv = conversation ?: return
        // Fire-and-forget: both outcomes are ignored and nothing is added to chatMessages.
        JIM.getInstance().messageManager.sendMessage(
            GroupDoEnterMessage(), conv,
            object : IMessageManager.ISendMessageCallback {
                override fun onSuccess(message: Message) {}
                override fun onError(message: Message, errorCode: Int) {}
            }
        )
    }

    fun sendLikeMessage() {
        val conv = conversation ?: return
        // Like the enter message, this is sent without a local echo. Only likes received through
        // the listener change likeFlow.
        JIM.getInstance().messageManager.sendMessage(
            GroupDoLikeMessage(), conv,
            object : IMessageManager.ISendMessageCallback {
                override fun onSuccess(message: Message) {}
                override fun onError(message: Message, errorCode: Int) {}
            }
        )
    }

    /**
     * The groupId parameter shadows the property. The card goes to a new conversation built from
     * that id, not to the stored one, so it does not depend on init.
     */
    fun sendCommodityCard(card: PendingCard, groupId: String?) {
        val gid = groupId
        if (gid.isNullOrEmpty()) {
            ToastUtil.showToast("直播间未就绪，请稍后再试")
            return
        }
        val conv = Conversation(Conversation.ConversationType.GROUP, gid)
        val msg = CardCommodityMessage().apply {
            commodityDetailsKeyID = card.commodityDetailsKeyID
            commodityName = card.commodityName
            commodityImage = card.commodityImage
            commodityPrice = card.commodityPrice
            saleTypes = card.saleTypes
            specificationImg = card.specificationImg
            specificationDescribe = card.specificationDescribe
            specificationPrice = card.specificationPrice
            goodsMultiSpecificationKeyID = card.goodsMultiSpecificationKeyID
        }
        JIM.getInstance().messageManager.sendMessage(
            msg,
            conv,
            object : IMessageManager.ISendMessageCallback {
                override fun onSuccess(message: Message?) {
                    // Unlike text messages, the card appears in the list only after success.
                    message?.let { insertMessageToList(it) }
                }

                override fun onError(message: Message, errorCode: Int) {
                    Log.e(TAG, "sendCommodityCard error: $errorCode")
                    message.saveLocalAttr { it.errorCode = errorCode }
                    val errInfo = message.findJimError()
                    ToastUtil.showToast(errInfo?.description ?: "发送失败")
                    message.deleteMsg()
                    removeMessageFromList(message)
                }
            }
        )
    }

    fun clearEnter() {
        // Null makes the next enter name a new value, even if it repeats the previous one.
        enterFlow.value = null
    }

    /**
     * Adds messages sent from elsewhere; each one is appended or replaces an entry with the same
     * clientMsgNo.
     */
    fun insertSentMessages(messages: List<Message>) {
        messages.forEach { insertMessageToList(it) }
    }

    private fun insertMessageToList(message: Message) {
        val current = chatMessages.value.toMutableList()
        val idx = current.indexOfFirst { it.clientMsgNo == message.clientMsgNo }
        // Replace or append, then re-sort. sortedBy is stable, so equal timestamps keep their list
        // order.
        if (idx >= 0) current[idx] = message else current.add(message)
        chatMessages.value = current.sortedBy { it.timestamp }
    }

    private fun updateMessageInList(message: Message) {
        val current = chatMessages.value.toMutableList()
        val idx = current.indexOfFirst { it.clientMsgNo == message.clientMsgNo }
        // A match is replaced in place without re-sorting; an unknown message falls back to
        // insertion.
        if (idx >= 0) {
            current[idx] = message
            chatMessages.value = current
        } else {
            insertMessageToList(message)
        }
    }

    private fun removeMessageFromList(message: Message) {
        // Removes every entry with this clientMsgNo; nothing changes if none match.
        chatMessages.value = chatMessages.value.filter { it.clientMsgNo != message.clientMsgNo }
    }

    /**
     * 移除消息监听。
     */
    fun release() {
        unregisterListener()
    }

    override fun onCleared() {
        super.onCleared()
        // release and onCleared both remove the listener by name, so it does not outlive the view
        // model.
        unregisterListener()
    }
}
