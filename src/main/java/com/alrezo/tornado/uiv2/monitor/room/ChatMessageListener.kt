/*
 * Filters received IM messages to the room fragment's conversation and handles each one in a
 * coroutine tied to the fragment's lifecycle, branching on content type. Enter-room messages
 * resolve a display name and send it to the fragment's join channel. Like messages are appended to
 * the chat list and trigger the like animation. All other types are appended to the chat list as
 * they are.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.drake.brv.utils.addModels
import com.drake.brv.utils.models
import com.raldazo.im.JIM
import com.raldazo.im.model.Message
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.listener.DefMessageListener
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.uiv2.FengViewModel

class ChatMessageListener(private val fragment: MonitorRoomFragment) : DefMessageListener() {
    override fun onMessageReceive(message: Message) {
        super.onMessageReceive(message)
        // Only handle messages of the room's own conversation
        val conversationId = message.conversation.conversationId
        if (conversationId != fragment.conversation?.conversationId) return
        fragment.lifeLaunch {


            val userManager = JIM.getInstance().userInfoManager
            val senderUserId = message.senderUserId
            // getOrNull turns a failed lookup into null instead of throwing.
            val sendUser = userManager.fetchUserInfoSync(senderUserId).getOrNull()
            when (message.contentType) {
                "njf:grpDoEnterLiveRoom" -> {
                    // The name comes from the first non-empty source in this order: senderName,
                    // then the logged-in user's own name when the sender id equals userBean.userID
                    // as a string, then the user-info manager's record, then a fixed default. For
                    // example, a message from another user with an empty senderName and no stored
                    // record gets the default.
                    var name = message.senderName
                    if (name.isNullOrEmpty() &&
                        message.senderUserId == FengViewModel.userBean.userID.toString()
                    ) {
                        name = FengViewModel.userBean.userName
                    }
                    if (name.isNullOrEmpty()) {
                        val user =
                            JIM.getInstance().userInfoManager.getUserInfo(message.senderUserId)
                        name = if (user != null) {
                            user.userName ?: "农卷风用户"
                        } else {
                            "农卷风用户"
                        }
                    }
                    fragment.joinChannel.send(name ?: "农卷风用户")
                }

                "njf:grpDoLikeLiveRoom" -> {
                    val brvRecyclerView = fragment.binding.recyclerViewChat
                    // A like is added unless the last entry of the chat list is a like from the
                    // same sender.
                    val last = brvRecyclerView.models?.lastOrNull()
                    // Skip consecutive likes from the same sender
                    if (!(last is Message && last.contentType == "njf:grpDoLikeLiveRoom" && last.senderUserId == message.senderUserId)) {
                        brvRecyclerView.addModels(listOf(message))
                    }
                    // The animation plays for every like, including ones that were not added to
                    // the list.
                    fragment.doLikeAnimator()
                }

                else -> {
                    fragment.binding.recyclerViewChat.addModels(listOf(message))
                }
            }
        }

    }

}
