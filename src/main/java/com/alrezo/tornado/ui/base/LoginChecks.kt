/*
 * Gates actions behind login for activities and fragments, and relays forced login-check events.
 * waitLogin either opens the login page and defers the action until the activity resumes while
 * logged in, or runs it in a coroutine after a token-based user-info call. forceCheckLoginStatus
 * listens for CheckLoginStatus events until destroy and reposts only from the foreground activity.
 */
package com.alrezo.tornado.ui.base

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed

import com.drake.channel.receiveEventLive
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.http.CheckLoginStatus
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.Foreground
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus

/** 需要登录TIM */
const val NEED_LOGIN_TIM = "need_login_tim"

/** TIM强制下线 */
const val TIM_FORCE_OFFLINE = "tim_force_offline"

/** 检查登录状态 */
const val CHECK_LOGIN_STATUS = "check_login_status"

/** 强制检查登录状态 */
const val FORCE_CHECK_LOGIN_STATUS = "force_check_login_status"

fun ComponentActivity.waitLogin(toast: Boolean = true, action: () -> Unit = {}) {
    // The user counts as logged out only when the settings flag is false and the token is empty;
    // either one alone is enough to take the logged-in branch.
    if (!FengSettings.isLogin() && TokenUtil.getToken().isEmpty()) {
        if (toast) ToastUtil.showToast("请先登录")
        val observer = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // Removed on the first pause, so the deferred action is scheduled once rather than
                // on every later pause.
                lifecycle.removeObserver(this)
                // 打开登录页后，待本页重新回到前台且已登录时再执行 action
                lifeLaunch {
                    lifecycle.withResumed {
                        // Checked again because the user may come back from the login page without
                        // logging in, and then action is dropped.
                        if (FengSettings.isLogin()) action()
                    }
                }
            }
        }
        lifecycle.addObserver(observer)
        startActivity(
            LoginV2Activity.newIntent(
                this,
                0
            )
        )
    } else { // 已登录
        lifeLaunch {
            if (TokenUtil.getToken().isNotEmpty()) {
                // With a token present, user info is requested before action is called.
                fengViewModel.getUserInfoByToken()
            }
            action()
        }
    }
}

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.waitLogin(toast: Boolean = true, action: () -> Unit = {}) = requireActivity().waitLogin(toast, action)

fun ComponentActivity.forceCheckLoginStatus(): Job = receiveEventLive<CheckLoginStatus>(
    lifeEvent = Lifecycle.Event.ON_DESTROY
) { status ->
    if (status.noAccess && Foreground.get().currentActivity == this@forceCheckLoginStatus) {
        EventBus.getDefault().post(FirstEvent(FORCE_CHECK_LOGIN_STATUS))
    }
}
