package com.alrezo.tornado

import android.app.Application
import com.alrezo.tornado.model.http.MyRetrofit
import com.lornera.jim.http.innerRetrofit
import com.raldazo.im.JIM

/**
 * App key of the chat (JIM) service; set the real key for a build that uses the service.
 */
private const val JIM_APP_KEY = "YOUR_JIM_APP_KEY"

/**
 * Starts the chat SDK for the whole process and gives the chat backend's service its Retrofit
 * (the app's shared client); signing in happens later, with the user's token.
 */
fun initJim(application: Application) {
    // The chat backend's service uses the app's shared Retrofit, and it is assigned before the SDK
    // starts.
    innerRetrofit = MyRetrofit.getRetrofit()
    JIM.getInstance().init(application, JIM_APP_KEY)
}
