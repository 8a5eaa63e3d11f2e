/*
 * Keeps a Compose login flag in step with EventBus: only a FirstEvent carrying the login-status
 * message rereads the stored login state.
 */
package com.lornera.app.v3.more

import androidx.compose.runtime.MutableState
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import org.greenrobot.eventbus.Subscribe

class MoreScreenSubscriber(private val isLoggedIn: MutableState<Boolean>) {
    @Subscribe
    fun onFirstEvent(firstEvent: FirstEvent) {
        if (firstEvent.msg == LoginV2Activity.LOGIN_STATUS) {
            isLoggedIn.value = FengSettings.isLogin()
        }
    }
}
