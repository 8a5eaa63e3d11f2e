/*
 * Adds each sent chat message to the room's chat list, including a failed message once its error
 * code has been recorded.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.drake.brv.utils.addModels
import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Message
import com.lornera.app.v3.helper.jim.findJimError
import com.lornera.jim.custom.model.saveLocalAttr
import com.lornera.jim.deleteMsg
import com.alrezo.tornado.utils.ToastUtil

/**
 * 聊天消息发送回调处理
 * */
class ChatSendCallback(private val fragment: MonitorRoomFragment) : IMessageManager.ISendMessageCallback {
    override fun onSuccess(message: Message) {
        fragment.binding.recyclerViewChat.addModels(listOf(message))
    }

    override fun onError(message: Message, errorCode: Int) {
        // The error code is stored on the message before the message is added, so the list item
        // carries it. The toast falls back to 发送失败 when findJimError gives no description.
        message.saveLocalAttr {
            it.errorCode = errorCode
        }
        val errMsg = message.findJimError()
        ToastUtil.showToast(errMsg?.description ?: "发送失败")
        fragment.binding.recyclerViewChat.addModels(listOf(message))
        message.deleteMsg()
    }

}
