/*
 * Message send callback whose success and error handlers both do nothing, so send results are
 * dropped.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Message

class SilentSendCallback : IMessageManager.ISendMessageCallback {
    override fun onSuccess(message: Message) {
    }

    override fun onError(message: Message, errorCode: Int) {
    }

}
