/*
 * Shared networking helpers. They provide the lazily built API service and a scan of raw response
 * bodies that broadcasts a lost-login signal on both Channel and EventBus. They also provide a
 * suspending read of the push registration token cached in Constants.DEVICE_TOKEN. The logout
 * check needs a foreground AppCompatActivity to run in, and the token lookup asks MobPush only
 * while no token is cached.
 */
package com.alrezo.tornado.model.http

import androidx.appcompat.app.AppCompatActivity
import com.drake.channel.sendEvent
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCallback
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.Foreground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.resume

/**
 * Built from MyRetrofit's instance on first access and reused for every later call.
 */
val fengAppService: FengAppService by lazy {
    MyRetrofit.getRetrofit().create(FengAppService::class.java)
}

/**
 * The receiver is a raw response body. Nothing happens unless the current foreground activity is
 * an AppCompatActivity, because the check runs in that activity's lifecycle scope.
 */
fun String.checkAndSendLogoutStatusForApiResponse() {
    // Whatever activity Foreground reports now; null or a plain Activity skips the check.
    val activity = Foreground.get().currentActivity
    if (activity is AppCompatActivity) {
        activity.lifeLaunch {
            async {
                // runCatching keeps a failure in the check or in event posting from reaching the
                // activity's scope.
                runCatching {
                    // An "access denied" response means the login is no longer valid
                    if (this@checkAndSendLogoutStatusForApiResponse.contains("\"status\":1024") &&
                        this@checkAndSendLogoutStatusForApiResponse.contains("\"message\":\"无权访问\"")
                    ||
                        this@checkAndSendLogoutStatusForApiResponse.contains("\"result\":\"fail\"") &&
                        this@checkAndSendLogoutStatusForApiResponse.contains("\"error\":\"无权访问\"")) {

                        // Both the Channel event and the EventBus event are sent on the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            sendEvent(CheckLoginStatus(true))
                            EventBus.getDefault().post(FirstEvent("check_login_status"))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Suspends until a token is known: a cached DEVICE_TOKEN resumes at once, otherwise the MobPush
 * registration id is fetched and cached with a ",," prefix, so later calls skip the fetch.
 */
suspend inline fun assertDeviceToken() : String =  suspendCancellableCoroutine {
    // A null or empty cache triggers the fetch; the resumed value is the stored, prefixed token,
    // not the raw id.
    if (Constants.DEVICE_TOKEN.isNullOrEmpty()) {
        MobPush.getRegistrationId(object : MobPushCallback<String> {
            override fun onCallback(registrationId: String) {
                Constants.DEVICE_TOKEN = ",," + registrationId
                it.resume(Constants.DEVICE_TOKEN)
            }
        })
    } else {
        it.resume(Constants.DEVICE_TOKEN)
    }
}
