package com.alrezo.tornado

import android.app.Application
import com.raldazo.im.JIM

/**
 * App key of the chat (JIM) service; set the real key for a build that uses the service.
 */
private const val JIM_APP_KEY = "YOUR_JIM_APP_KEY"

/**
 * Starts the chat SDK for the whole process; signing in happens later, with the user's token.
 */
fun initJim(application: Application) {
    JIM.getInstance().init(application, JIM_APP_KEY)
}
