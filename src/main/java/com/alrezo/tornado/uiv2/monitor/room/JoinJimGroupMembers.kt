/*
 * Loads stored group history into the room chat list and joins the group's live messages. Messages
 * with no sender name get a user-info lookup first. The list is then shown, the fragment's
 * listener is registered, and a group-enter message is sent. After 15 seconds, header hovering is
 * switched off.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setModels
import com.raldazo.im.JIM
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Message
import com.lornera.jim.custom.model.GroupDoEnterMessage
import com.lornera.jim.custom.model.localAttr
import com.lornera.jim.fetchUserInfoSync
import com.lornera.jim.model.JimGroupInfo
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.uiv2.FengViewModel

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

internal suspend fun joinJimGroupMembers(
    dbHistoryMessages: List<Message>,
    fragment: MonitorRoomFragment,
    info: JimGroupInfo
) {
    //为没有发送者名称的消息拉取用户信息
    dbHistoryMessages.filter { it.senderName.isNullOrEmpty() }.apply {
        // Lookups run one after another, so the list appears only after all of them finish.
        forEach { message ->
            JIM.getInstance().userInfoManager.fetchUserInfoSync(message.senderUserId).getOrNull()
        }
    }
    // A null localAttr stays null; all others get read set to 0.
    fragment.binding.recyclerViewChat.setModels(dbHistoryMessages.apply { forEach { it.localAttr = it.localAttr?.apply { read = 0 } } })
    fragment.binding.recyclerViewChat.postDelayed({
        // Skips the click if the fragment's view is gone after 2 seconds.
        if (fragment.view != null) {
            fragment.binding.textViewMoreMessage.callOnClick()
        }
    }, 2_000)

    //注册消息监听器
    fragment.messageListener = fragment.messageListener()
    JIM.getInstance().messageManager.addListener(info.groupId, fragment.messageListener)

    //发送进群消息
    JIM.getInstance().messageManager.sendMessage(
        GroupDoEnterMessage(), fragment.conversation,
        object : IMessageManager.ISendMessageCallback {
            override fun onSuccess(message: Message) {
                // send suspends, so it runs in the fragment's lifecycle scope; a null user name
                // falls back to a fixed default.
                fragment.lifeLaunch {
                    fragment.joinChannel.send(FengViewModel.userBean.userName ?: "农卷风用户")
                }
            }

            override fun onError(message: Message, errorCode: Int) {

            }
        }
    )
    fragment.lifeLaunch {
        delay(15.seconds)
        // Redraws the whole list so headers stop hovering.
        fragment.binding.recyclerViewChat.bindingAdapter.hoverEnabled = false
        fragment.binding.recyclerViewChat.bindingAdapter.notifyDataSetChanged()
    }
}
