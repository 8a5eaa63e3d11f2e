package com.alrezo.tornado.utils

import com.alrezo.tornado.model.bean.service.ServiceModel
import com.alrezo.tornado.model.source.remoteSource.RemoteServiceSource
import com.alrezo.tornado.model.source.sourceInterface.ServiceSource
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.ui.commomview.ServiceChatActivity

/**
 * Opens the chat with the platform's customer service: asks the server which service account is
 * on duty, then opens its chat; when none is available the server's message is shown. [onFinish]
 * runs after either outcome.
 */
@JvmOverloads
fun BaseActivity.openCustomerServiceChat(onFinish: (() -> Unit)? = null) {
    RemoteServiceSource().getServiceInfos(object : ServiceSource.ServiceSourceCallback {
        override fun onLoaded(serviceOutput: ServiceModel) {
            // The receiver activity launches the chat screen.
            ServiceChatActivity.intentThere(this@openCustomerServiceChat, serviceOutput)
            // onFinish runs after the launch or the toast, so the caller can end its loading state
            // there.
            onFinish?.invoke()
        }

        override fun onNotAvailable(msg: String) {
            ToastUtil.showToast(msg)
            onFinish?.invoke()
        }
    })
}
