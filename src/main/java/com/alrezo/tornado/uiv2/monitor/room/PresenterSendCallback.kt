/*
 * Send callback with empty handlers; FollowStateCallback uses it for the follow notice and ignores
 * the outcome.
 */
package com.alrezo.tornado.uiv2.monitor.room

import com.raldazo.im.interfaces.IMessageManager
import com.raldazo.im.model.Message

class PresenterSendCallback : IMessageManager.ISendMessageCallback {

    override fun onSuccess(message: Message) {

    }

    override fun onError(message: Message, errorCode: Int) {

    }

}
