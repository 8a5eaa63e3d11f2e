/*
 * Adds Kotlin extensions over the JIM messaging client. Some delete a message or a conversation,
 * passing default callbacks and returning nothing to the caller. Others look up group or user info
 * chosen by conversation type. The rest wrap the client's callback-based fetch and search calls in
 * suspend functions, resuming the coroutine from the callback. Fetch errors become a failed
 * Result, and search returns a plain list.
 */
package com.lornera.jim

import com.raldazo.im.JIM
import com.raldazo.im.JIMConst
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.interfaces.IUserInfoManager
import com.raldazo.im.model.Conversation
import com.raldazo.im.model.FriendInfo
import com.raldazo.im.model.GroupInfo
import com.raldazo.im.model.Message
import com.raldazo.im.model.MessageQueryOptions
import com.raldazo.im.model.SearchConversationsResult
import com.raldazo.im.model.UserInfo
import com.lornera.jim.listener.DefConversationCallback
import com.lornera.jim.listener.DefSimpleCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// <editor-fold desc="Conversation">
fun Message.deleteMsg() {
    // Deletes just this one message, selected by its client message number within its own
    // conversation.
    JIM.getInstance().messageManager.deleteMessagesByClientMsgNoList(
        conversation,
        listOf(clientMsgNo),
        false,
        DefSimpleCallback()
    )
}

fun Conversation.removeConversation() {
    JIM.getInstance().conversationManager.deleteConversationInfo(
        this,
        DefConversationCallback()
    )
}

fun Conversation.getGroupInfo(): GroupInfo? {
    // Only group conversations are looked up; every other conversation type returns null without
    // calling the manager.
    return if (conversationType == Conversation.ConversationType.GROUP) {
        JIM.getInstance().userInfoManager.getGroupInfo(conversationId)
    } else null
}

fun Conversation.getUserInfo(): UserInfo? {
    // A private conversation's id is passed as the user id; any other conversation type returns
    // null.
    return if (conversationType == Conversation.ConversationType.PRIVATE) {
        JIM.getInstance().userInfoManager.getUserInfo(conversationId)
    } else null
}

// </editor-fold>

// <editor-fold desc="UserInfoManager">
suspend fun IUserInfoManager.fetchUserInfoSync(userId: String): Result<UserInfo> =
    suspendCancellableCoroutine { cont ->
        fetchUserInfo(userId, object : JIMConst.IResultCallback<UserInfo> {
            override fun onSuccess(userInfo: UserInfo) {
                cont.resume(Result.success(userInfo))
            }

            override fun onError(errorCode: Int) {
                // The numeric error code becomes the exception message, for example code 21 gives
                // RuntimeException("21"), so callers read it back with exceptionOrNull()?.message.
                cont.resume(Result.failure(RuntimeException(errorCode.toString())))
            }
        })
    }

/**
 * This uses the same bridge as fetchUserInfoSync; no cancellation handler is registered, so
 * cancelling the coroutine leaves the fetch running and ignores its later callback.
 */
suspend fun IUserInfoManager.fetchGroupInfoSync(groupId: String): Result<GroupInfo> =
    suspendCancellableCoroutine { cont ->
        fetchGroupInfo(groupId, object : JIMConst.IResultCallback<GroupInfo> {
            override fun onSuccess(groupInfo: GroupInfo) {
                cont.resume(Result.success(groupInfo))
            }

            override fun onError(errorCode: Int) {
                cont.resume(Result.failure(RuntimeException(errorCode.toString())))
            }
        })
    }

suspend fun IUserInfoManager.fetchFriendInfoSync(userId: String): Result<FriendInfo> =
    suspendCancellableCoroutine { cont ->
        fetchFriendInfo(userId, object : JIMConst.IResultCallback<FriendInfo> {
            override fun onSuccess(friendInfo: FriendInfo) {
                cont.resume(Result.success(friendInfo))
            }

            override fun onError(errorCode: Int) {
                cont.resume(Result.failure(RuntimeException(errorCode.toString())))
            }
        })
    }
// </editor-fold>

// <editor-fold desc="MessageManager">
suspend fun IMessageManager.searchConversationsWithContentSuspend(
    options: MessageQueryOptions
): List<SearchConversationsResult> = suspendCancellableCoroutine { cont ->
    searchConversationsWithMessageContent(
        options,
        object : IMessageManager.ISearchConversationWithMessageContentCallback {
            override fun onComplete(results: List<SearchConversationsResult>?) {
                // A null list becomes an empty list, so callers never see null and this call has
                // no failure path.
                cont.resume(results ?: emptyList())
            }
        }
    )
}
// </editor-fold>
