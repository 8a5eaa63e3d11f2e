/*
 * Backs the profile screen of a private chat: it loads the peer's user info, friend alias,
 * conversation mute and pin flags, and whether the peer can be added as a friend, and exposes each
 * as a StateFlow for the UI. init must be called before anything else, because it builds the
 * lateinit conversation that the SDK calls use and starts loading. Loading runs in one coroutine,
 * in order: user info, then conversation info, then friend-add state. User actions go either to
 * the IM SDK, with listener callbacks, or to the HTTP service in viewModelScope, and report their
 * outcome through caller-supplied callbacks.
 */
package com.lornera.app.v3.chat.profile

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IConversationManager
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.ConversationInfo
import com.raldazo.im.model.UserInfo
import com.lornera.app.v3.chat.jimViewModel
import com.lornera.jim.fetchFriendInfoSync
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.removeConversation
import com.lornera.jim.http.jimService
import com.lornera.jim.model.ApplyFriendRequest
import com.lornera.jim.model.BlockUsersRequest
import com.lornera.jim.model.DelFriendRequest
import com.lornera.jim.model.SetFriendDisplayNameRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PrivateProfileViewModel : ViewModel() {

    // UI State
    val userInfo = MutableStateFlow<UserInfo?>(null)
    /**
     * Stays null until loading finishes. A null result from the SDK still leaves isMute and isTop
     * false.
     */
    val conversationInfo = MutableStateFlow<ConversationInfo?>(null)
    val isMute = MutableStateFlow(false)
    val isTop = MutableStateFlow(false)
    val remark = MutableStateFlow("")

    /**
     * Starts true, so the screen shows loading before init runs. It turns false after the
     * conversation-info step, before the friend-add state is known.
     */
    val isLoading = MutableStateFlow(true)
    val error = MutableStateFlow<String?>(null)


    // Friend-specific state
    val friendAddState = MutableStateFlow(FriendAddState.LOADING)
    /**
     * Defaults to AGREE until the peer's settings load. applyAddFriend reads it to choose between
     * the APPLIED and instant-friend outcomes.
     */
    val friendVerifyType = MutableStateFlow(FRIEND_VERIFY_AGREE)
    /**
     * Set only inside applyAddFriend's coroutine and checked at its entry, so a new apply is
     * ignored while one is in flight.
     */
    val isApplying = MutableStateFlow(false)

    /**
     * Any method that touches this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var conversation: Conversation
    /**
     * The conversation id also serves as the peer's user id in every user, friend and block
     * request.
     */
    internal var conversationId: String = ""

    /**
     * Calling init again re-targets the ViewModel and launches another full load.
     */
    fun init(conversationId: String) {
        this.conversationId = conversationId
        this.conversation = Conversation(Conversation.ConversationType.PRIVATE, conversationId)
        loadData()
    }

    /**
     * Both catch blocks set the same error text and end loading. The friend-add state is loaded
     * afterward in every case, because it sits outside the try.
     */
    private fun loadData() {
        viewModelScope.launch {
            isLoading.value = true
            error.value = null

            try {
                // Fetch user info and cache to SDK
                fetchAndCacheUserInfo()

                // Fetch conversation info
                try {
                    // This is a synchronous SDK call made inside the coroutine.
                    val convInfo = JIM.getInstance().conversationManager
                        .getConversationInfo(conversation)
                    conversationInfo.value = convInfo

                    // Set initial switch states from conversation info
                    isMute.value = convInfo?.isMute ?: false
                    isTop.value = convInfo?.isTop ?: false
                    isLoading.value = false
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to load data", e)
                    error.value = "加载失败"
                    isLoading.value = false
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to load data", e)
                error.value = "加载失败"
                isLoading.value = false
            }

            // Each request in here is wrapped in runCatching, so a network failure yields a state
            // rather than an exception.
            loadFriendAddState()
        }
    }

    /**
     * Starts both SDK fetches concurrently, and coroutineScope waits for both before updating
     * state.
     */
    private suspend fun fetchAndCacheUserInfo() {
        coroutineScope {
            val userInfoDeferred = async {
                JIM.getInstance().userInfoManager.fetchUserInfoSync(conversationId)
            }
            val friendInfoDeferred = async {
                JIM.getInstance().userInfoManager.fetchFriendInfoSync(conversationId)
            }

            val userInfoResult = userInfoDeferred.await()
            val friendInfoResult = friendInfoDeferred.await()

            // The alias is applied only when the user fetch succeeds. A failed friend fetch, or a
            // missing alias, gives an empty remark.
            userInfoResult.onSuccess { info ->
                userInfo.value = info
                remark.value = friendInfoResult.getOrNull()?.alias.orEmpty()
            }

            // A user-info failure sets this error text. Later successful steps in loadData do not
            // clear it.
            userInfoResult.exceptionOrNull()?.let { e ->
                Log.e(TAG, "Failed to fetch user info", e)
                error.value = "获取用户信息失败"
            }
        }
    }

    /**
     * Cases are decided in order: unknown user gives NONE, an existing friend gives NONE, a REJECT
     * setting gives CANNOT_ADD, a matching application gives APPLIED, and anything else gives
     * CAN_ADD.
     */
    private suspend fun loadFriendAddState() {
        friendAddState.value = FriendAddState.LOADING

        coroutineScope {
            val userInfoDeferred = async {
                runCatching { jimService.getUserInfo(conversationId).data }
            }
            val applicationsDeferred = async {
                runCatching {
                    // Only one page of up to MAX_APPLICATIONS_PAGE applications is requested, so a
                    // matching application outside that page is not seen.
                    jimService.getFriendApplications(count = MAX_APPLICATIONS_PAGE).data?.items
                        .orEmpty()
                }
            }

            val userInfo = userInfoDeferred.await().getOrNull()
            // A failed application fetch counts as an empty list, which ends in CAN_ADD for a
            // non-friend.
            val applications = applicationsDeferred.await().getOrElse { emptyList() }
            if (userInfo == null) {
                friendAddState.value = FriendAddState.NONE
                return@coroutineScope
            }

            // Updated before the friend check, so it reflects the server setting even when the
            // peer is already a friend.
            friendVerifyType.value = userInfo.settings?.friendVerifyType ?: FRIEND_VERIFY_AGREE

            if (userInfo.isFriend) {
                friendAddState.value = FriendAddState.NONE
                return@coroutineScope
            }

            if (friendVerifyType.value == FRIEND_VERIFY_REJECT) {
                friendAddState.value = FriendAddState.CANNOT_ADD
                return@coroutineScope
            }

            friendAddState.value =
                if (applications.any { it.isSponsor && it.status == 0 && it.targetUser.userId == conversationId }) {
                    FriendAddState.APPLIED
                } else {
                    FriendAddState.CAN_ADD
                }
        }
    }

    /**
     * A lighter recheck that skips the applications lookup. If the request fails, the current
     * state is left as it is.
     */
    private suspend fun refreshFriendAddState() {
        val user = runCatching { jimService.getUserInfo(conversationId).data }.getOrNull()
            ?: return
        friendVerifyType.value = user.settings?.friendVerifyType ?: FRIEND_VERIFY_AGREE
        // Any non-friend is shown as CAN_ADD here, which also covers the case after a deletion.
        friendAddState.value = if (user.isFriend) {
            FriendAddState.NONE
        } else {
            FriendAddState.CAN_ADD
        }
    }

    /**
     * Reports its result as (success, message). Server error codes also move friendAddState, so
     * the button reflects what the server reported.
     */
    fun applyAddFriend(callback: (Boolean, String?) -> Unit) {
        if (isApplying.value) return

        viewModelScope.launch {
            isApplying.value = true
            try {
                val resp = jimService.applyFriend(ApplyFriendRequest(conversationId))
                when {
                    // REJECTED means the peer's setting refuses requests, yet the state returns to
                    // CAN_ADD. DUPLICATE marks the state APPLIED.
                    !resp.isSuccess -> when (resp.code) {
                        ERROR_APPLY_REJECTED -> {
                            friendAddState.value = FriendAddState.CAN_ADD
                            callback(false, "对方拒绝添加好友")
                        }

                        ERROR_APPLY_DUPLICATE -> {
                            friendAddState.value = FriendAddState.APPLIED
                            callback(false, "已是好友或已发送申请")
                        }

                        else -> callback(false, resp.msg?.ifEmpty { null } ?: "操作失败")
                    }

                    // A verify type other than NONE means the request awaits approval. With NONE,
                    // the peer becomes a friend at once, and the else branch re-queries to reach
                    // NONE.
                    friendVerifyType.value != FRIEND_VERIFY_NONE -> {
                        friendAddState.value = FriendAddState.APPLIED
                        callback(true, "申请已发送")
                    }

                    else -> {
                        refreshFriendAddState()
                        callback(true, "已添加为好友")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to apply friend", e)
                callback(false, "网络异常，请稍后重试")
            }
            // Reset after both success and caught failure, so a later apply can run.
            isApplying.value = false
        }
    }

    /**
     * Deletes this peer from the friend list and, if asked, clears its messages and removes the
     * conversation.
     */
    fun delFriend(clearMessages: Boolean, callback: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            try {
                val resp = jimService.delFriend(DelFriendRequest(listOf(conversationId)))
                if (!resp.isSuccess) {
                    callback(false, resp.msg?.ifEmpty { null } ?: "操作失败")
                    return@launch
                }
                if (clearMessages) {
                    // 清除消息后删除会话
                    clearMessages {
                        conversation.removeConversation()
                    }
                }
                refreshFriendAddState()
                // Incrementing the token tells observers of the friend list to reload.
                jimViewModel.friendListRefreshToken.value += 1
                jimViewModel.refreshFriendApplications()
                callback(true, "已删除好友")
            } catch (e: Exception) {
                Log.e(TAG, "Failed to delete friend", e)
                callback(false, "网络异常，请稍后重试")
            }
        }
    }

    /**
     * isMute changes only in the success callback. On error the flow keeps its old value, and
     * callback(false) lets the caller revert the switch.
     */
    fun setMute(enabled: Boolean, callback: (Boolean) -> Unit = {}) {
        JIM.getInstance().conversationManager.setMute(
            conversation,
            enabled,
            object : IConversationManager.ISimpleCallback {
                override fun onSuccess() {
                    isMute.value = enabled
                    Log.d(TAG, "Set mute success: $enabled")
                    callback(true)
                }

                override fun onError(errorCode: Int) {
                    Log.e(TAG, "Set mute failed: $errorCode")
                    callback(false)
                }
            }
        )
    }

    /**
     * Mirrors setMute for the pinned flag: isTop changes only on success.
     */
    fun setTop(enabled: Boolean, callback: (Boolean) -> Unit = {}) {
        JIM.getInstance().conversationManager.setTop(
            conversation,
            enabled,
            object : IConversationManager.ISimpleCallback {
                override fun onSuccess() {
                    isTop.value = enabled
                    Log.d(TAG, "Set top success: $enabled")
                    callback(true)
                }

                override fun onError(errorCode: Int) {
                    Log.e(TAG, "Set top failed: $errorCode")
                    callback(false)
                }
            }
        )
    }

    /**
     * remark is set optimistically and then re-fetched. fetchAndCacheUserInfo overwrites it with
     * the server alias, or with empty text if the friend fetch fails.
     */
    fun updateRemark(newRemark: String, callback: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            try {
                val response = jimService.setFriendDisplayName(
                    SetFriendDisplayNameRequest(conversationId, newRemark)
                )
                if (!response.isSuccess) {
                    callback(false)
                    return@launch
                }

                remark.value = newRemark
                fetchAndCacheUserInfo()
                Log.d(TAG, "Update remark success: $newRemark")
                callback(true)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update remark", e)
                callback(false)
            }
        }
    }

    /**
     * Only passes the SDK's success or failure to the callback; the error code is logged, not
     * returned.
     */
    fun clearMessages(callback: (Boolean) -> Unit) {
        JIM.getInstance().messageManager.clearMessages(
            conversation,
            0,
            object : IMessageManager.ISimpleCallback {
                override fun onSuccess() {
                    Log.d(TAG, "Clear messages success")
                    callback(true)
                }

                override fun onError(errorCode: Int) {
                    Log.e(TAG, "Clear messages failed: $errorCode")
                    callback(false)
                }
            }
        )
    }

    /**
     * Only calls the block endpoint. friendAddState and the other local flows are left unchanged.
     */
    fun addToBlockList(callback: (Boolean, String?) -> Unit = { _, _ -> }) {
        viewModelScope.launch {
            try {
                val resp =
                    jimService.addBlockUsers(BlockUsersRequest(listOf(conversationId)))
                if (resp.isSuccess) {
                    Log.d(TAG, "Add to block list success: $conversationId")
                    callback(true, null)
                } else {
                    callback(false, resp.msg?.ifEmpty { null } ?: "操作失败")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to add to block list", e)
                callback(false, "网络异常，请稍后重试")
            }
        }
    }

    companion object {
        private const val TAG = "PrivateProfileVM"

        /**
         * Compared against resp.code when an apply fails.
         */
        private const val ERROR_APPLY_REJECTED = 17101
        private const val ERROR_APPLY_DUPLICATE = 17102

        /**
         * Compared against the peer's friendVerifyType setting; AGREE is the fallback when the
         * setting is missing.
         */
        const val FRIEND_VERIFY_AGREE = 1
        const val FRIEND_VERIFY_NONE = 0
        const val FRIEND_VERIFY_REJECT = 2

        /**
         * Page size for the single applications request in loadFriendAddState.
         */
        private const val MAX_APPLICATIONS_PAGE = 50
    }
}
