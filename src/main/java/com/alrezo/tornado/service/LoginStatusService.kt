/*
 * Watches a shared login-status flow for a forced logout of the current token, then shows a
 * non-cancelable logout dialog over the app's foreground activity and asks the server to clear the
 * device token. A coroutine started in onCreate collects the flow. A matching event either formats
 * a local offline message or fetches server text through the grab-info presenter, and both of that
 * presenter's callbacks lead into showLogoutDialog. showLogoutDialog stores the text, brings the
 * app forward when needed and schedules tryShowLogoutDialog on the main thread. That call retries
 * every 500 ms while the activity is not ready, or waits for a screen-on or user-present broadcast
 * while the keyguard is locked.
 */
package com.alrezo.tornado.service

import android.app.KeyguardManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.lornera.app.http.sse.LoginStatusSSE
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.ClearDevideTokenView
import com.alrezo.tornado.contract.GetGrabInfoByLastTokenView
import com.alrezo.tornado.contract.GetUserInfoByTokenView
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GrabInfoByLastTokenModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.presenter.ClearDevideTokenPresenter
import com.alrezo.tornado.presenter.GetGrabInfoByLastTokenPresenter
import com.alrezo.tornado.presenter.GetUserInfoByTokenPresenter
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.Foreground
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.ToastUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 检测用户是否登录状态
 */
class LoginStatusService : Service() {
    private var mGetUserInfoByTokenPresenter: GetUserInfoByTokenPresenter? = null
    private var clearDevideTokenPresenter: ClearDevideTokenPresenter? = null
    var mGetGrabInfoByLastTokenPresenter: GetGrabInfoByLastTokenPresenter? = null
    private val scope = GlobalScope
    private var statusJob: Job? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Text waiting to be shown, with null meaning nothing is pending; each showLogoutDialog call
     * overwrites it, so only the latest unshown message survives.
     */
    private var pendingLogoutContent: String? = null
    private var dialogFragment: LogoutDialogFragment? = null
    /**
     * With the 500 ms retry delay, attempts 0 through 20 span about 10 seconds before the toast
     * fallback.
     */
    private val MAX_SHOW_DIALOG_RETRY = 20
    /**
     * Keeps the receiver from being registered twice and avoids unregistering one that was never
     * registered.
     */
    private var userPresentReceiverRegistered = false
    private val userPresentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LLog.d("LoginStatusService", "screen on or user present, retry show logout dialog")
            // Each broadcast restarts the attempt count at 0; when nothing is pending the call
            // returns at once.
            tryShowLogoutDialog()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mGetUserInfoByTokenPresenter = GetUserInfoByTokenPresenter(object : GetUserInfoByTokenView {
            override fun onSuccess(model: UserBean) {

            }

            override fun onFailure(error: String) {
                LLog.d("LoginStatusService", error)
            }
        })
        clearDevideTokenPresenter = ClearDevideTokenPresenter(object : ClearDevideTokenView {
            override fun clearDevideTokenSuccess(baseModel: BaseModel) {
                LLog.d("LoginStatusService", "clear device token success")
            }

            override fun clearDevideTokenFail(error: String) {
                LLog.d("LoginStatusService", error)
            }
        })

        mGetGrabInfoByLastTokenPresenter =
            GetGrabInfoByLastTokenPresenter(object : GetGrabInfoByLastTokenView {
                // Success and failure both end by clearing the device token; the dialog itself is
                // only scheduled here, so the clear request goes out before it appears.
                override fun onSuccess(model: GrabInfoByLastTokenModel) {
                    if (!TextUtils.isEmpty(model.content)) {
                        showLogoutDialog(model.content)
                    } else {
                        showLogoutDialog("您的账号已在其他设备登录")
                    }
                    clearDevideTokenPresenter!!.clearDevideToken()
                }

                override fun onFailure(error: String) {
                    LLog.d("LoginStatusService", error)
                    showLogoutDialog("您的账号已在其他设备登录")
                    clearDevideTokenPresenter!!.clearDevideToken()
                }
            })
        // The collector runs in GlobalScope, not tied to the service, so only cancelling statusJob
        // stops it.
        statusJob = scope.launch {
            LoginStatusSSE.statusFlow.collect {
                LLog.d("LoginStatusService", "receive force offline message")
                // Only events carrying the current token with what equal to "logout" are acted on;
                // every other event is logged and ignored.
                if (it.token == TokenUtil.getToken() && it.what == "logout") {
                    //强制下线
                    LLog.d("LoginStatusService", "force offline")
                    EventBus.getDefault().post(FirstEvent("tim_force_offline"))
                    // This branch needs the event's token to be empty too, since it matched the
                    // current token; it builds the message locally from the user name instead of
                    // asking the server.
                    if (TokenUtil.getToken().isEmpty()){
                        showLogoutDialog(String.format(getString(R.string.offline_tip), FengViewModel.userBean.userName))
                    }else {
                        mGetGrabInfoByLastTokenPresenter!!.getGrabInfoByLastToken(TokenUtil.getToken())
                    }
                }
            }
        }
    }

    fun showLogoutDialog(content: String) {
        pendingLogoutContent = content
        // While locked, the delayed attempt returns without consuming the text, and the receiver
        // registered here delivers the real retry after unlock.
        if (isKeyguardLocked()) {
            registerUserPresentReceiver()
            bringAppToFront()
            mainHandler.postDelayed({ tryShowLogoutDialog() }, 500)
        } else {
            // 确保App在最前台，这样 Foreground 会持有最新的 Activity
            if (!Foreground.get().isForeground()) {
                bringAppToFront()
            }
            // 给 Activity 一点时间完成 onResume
            mainHandler.postDelayed({ tryShowLogoutDialog() }, 300)
        }
    }

    private fun bringAppToFront() {
        val intent = packageManager.getLaunchIntentForPackage("com.alrezo.tornado")
        // A Service context can only start an activity with FLAG_ACTIVITY_NEW_TASK set.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun isKeyguardLocked(): Boolean {
        val km = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        // A missing KeyguardManager counts as unlocked.
        return km?.isKeyguardLocked == true
    }

    private fun tryShowLogoutDialog(retryCount: Int = 0) {
        val content = pendingLogoutContent ?: return

        // A visible dialog causes the new text to be dropped rather than queued, so at most one
        // dialog shows at a time.
        if (dialogFragment != null && dialogFragment!!.isVisible) {
            pendingLogoutContent = null
            return
        }
        if (isKeyguardLocked()) {
            registerUserPresentReceiver()
            return
        }
        val activity = Foreground.get().getLastActivity() as? AppCompatActivity
        // The last activity must be an AppCompatActivity to reach supportFragmentManager, must
        // still be alive, and the app must be in the foreground.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && Foreground.get().isForeground()) {
            try {
                // Cleared before the add so a queued retry returns early instead of adding a
                // second dialog; the catch restores it.
                pendingLogoutContent = null
                dialogFragment = LogoutDialogFragment.newInstance(content)
                dialogFragment?.isCancelable = false
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state.
                activity.supportFragmentManager.beginTransaction()
                    .add(dialogFragment!!, "LogoutDialogFragment")
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
                pendingLogoutContent = content
                retryShowLogoutDialog(retryCount)
            }
        } else if (retryCount < MAX_SHOW_DIALOG_RETRY) {
            // For example, attempt 19 fails and schedules attempt 20; attempt 20 fails the
            // retryCount check and falls through to the toast.
            retryShowLogoutDialog(retryCount)
        } else {
            LLog.d("LoginStatusService", "show logout dialog failed: activity not ready")
            ToastUtil.showToast(content)
        }
    }

    private fun retryShowLogoutDialog(retryCount: Int) {
        // Each retry is posted to the main looper with the count raised by one.
        mainHandler.postDelayed({ tryShowLogoutDialog(retryCount + 1) }, 500)
    }

    private fun registerUserPresentReceiver() {
        if (userPresentReceiverRegistered) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        // Registered as not exported; the system still delivers these two broadcasts, and the
        // receiver stays registered until onDestroy.
        androidx.core.content.ContextCompat.registerReceiver(
            this,
            userPresentReceiver,
            filter,
            androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED
        )
        userPresentReceiverRegistered = true
    }

    private fun unregisterUserPresentReceiver() {
        if (!userPresentReceiverRegistered) return
        try {
            // Exceptions from unregistering are swallowed so that teardown continues.
            unregisterReceiver(userPresentReceiver)
        } catch (_: Throwable) {
        }
        userPresentReceiverRegistered = false
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binding is not supported; the service is only meant to be started.
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onDestroy() {
        // Cancelling this job is what stops the flow collector.
        statusJob?.cancel()
        try {
            // Cancelling GlobalScope throws, because it has no Job. The catch absorbs that; the
            // collector is stopped through its own Job above.
            scope.cancel()
        } catch (_: Throwable) {
        }
        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Throwable) {
        }
        unregisterUserPresentReceiver()
        mGetUserInfoByTokenPresenter?.detachPresenter()
        mGetGrabInfoByLastTokenPresenter?.detachPresenter()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service after it is killed, and onCreate then
        // starts a new collector.
        return START_STICKY
    }

    companion object {
        fun newIntent(context: Context?): Intent {
            return Intent(context, LoginStatusService::class.java)
        }
    }

}
