/*
 * Base activity that screens extend, adding shared lifecycle behaviour and login helpers.
 * Overridable boolean hooks, all true by default, switch on several features: the portrait lock in
 * onCreate, TestNetwork and FloatingView attachment paired between onStart and onStop, a login
 * check in onStart, a notification permission request in onResume and keyboard hiding on touch.
 * getResources resets a non-default font scale, so text size ignores the system setting.
 * getWxUserInfo and getQQUserInfo keep the caller's callback in a field and deliver the result
 * later. The WXApi path does this through an event received in onCreate, and the QQ path through
 * onActivityResult and a chain of listeners ending in QqUserInfoListener.
 */
package com.alrezo.tornado.ui.base

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.drake.channel.receiveEventLive
import com.drake.softinput.hasSoftInput
import com.drake.softinput.hideSoftInput
import com.imuxuan.floatingview.FloatingView
import com.lornera.myktx.getTAG
import com.lornera.myktx.negativePrimaryButton
import com.lornera.myktx.neutralSecondaryButton
import com.lornera.myktx.positivePrimaryButton
import com.alrezo.tornado.broadcast.NotificationConstants
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.wx.WxUserInfo
import com.alrezo.tornado.service.TestNetwork
import com.alrezo.tornado.utils.BaseUiListener
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.QQApi
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.R
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.connect.UnionInfo
import com.tencent.connect.common.Constants
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import io.reactivex.rxjava3.functions.Consumer

import java.security.SecureRandom

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

open class BaseActivity : AppCompatActivity() {

    /**
     * Screen width and height below are filled from ScreenUtils in onCreate and stay 0 before it
     * runs.
     */
    @JvmField
    @Deprecated("")
    var deviceWidth = 0

    @Deprecated("")
    var deviceHeight = 0

    private var imm: InputMethodManager? = null

    /**
     * Calls the binding class's static inflate(LayoutInflater) by reflection and sets the
     * binding's root as the content view; exceptions are caught and printed.
     */
    @Deprecated("use binding<V: ViewBinding>() delegate")
    protected fun <T : ViewBinding?> initViewBinding(tClass: Class<T>): T {
        var result: T? = null
        try {
            val method = tClass.getMethod("inflate", LayoutInflater::class.java)
            result = method.invoke(null, layoutInflater) as T?
            setContentView(result!!.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result as T
    }

    /**
     * Reads the top activity of the most recent task from getRunningTasks(1) as a string, or null
     * when that list is null.
     */
    private fun getTopActivity(context: Activity): String? {
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo = manager.getRunningTasks(1)
        return if (runningTaskInfo != null) "${runningTaskInfo[0].topActivity}" else null
    }

    /**
     * Compares the class name of the most recent task's top activity with cls.name.
     */
    private fun isActivityTop(cls: Class<*>, context: Context): Boolean {
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val name = manager.getRunningTasks(1)[0].topActivity
        return name!!.className == cls.name
    }

    // override
    open fun isAllowFloatWindow(): Boolean {
        // Subclasses return false to keep FloatingView off this screen; onStart attaches it and
        // onStop detaches it only when this is true.
        return true
    }

    // override
    open fun isAllowTestNetwork(): Boolean {
        // Gates both the TestNetwork attach in onStart and the detach in onStop.
        return true
    }

    // override
    protected open fun needLoginStatus(): Boolean {
        // When true, onStart calls forceCheckLoginStatus on every start, not just the first.
        return true
    }

    /**
     * Checked once in onCreate; true requests portrait, which passes through the
     * setRequestedOrientation override below.
     */
    protected open fun requestPortrait(): Boolean {
        return true
    }

    /**
     * One of four conditions onResume needs before asking for POST_NOTIFICATIONS.
     */
    protected open fun requestPostNotification(): Boolean {
        return true
    }

    /**
     * When false, dispatchTouchEvent passes touches on without hiding the keyboard.
     */
    protected open fun autoHideKeyboardOnTouch(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "BaseActivity"
    }

    // on Android 8.0 orientation requests are skipped for translucent or floating activities
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // The check relies on isTranslucentOrFloating, which returns false if its reflection
        // fails, so in that case the request goes through.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return
        } else {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    /**
     * Sets screenOrientation on the hidden mActivityInfo field to unspecified by reflection;
     * returns true once the field was read, false if reflection threw.
     */
    private fun fixOrientation(): Boolean {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this]
            o.let { (it as? ActivityInfo)?.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED }
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Reads the internal Window styleable array and passes the styled attributes to the
            // hidden static ActivityInfo.isTranslucentOrFloating; any reflection failure is
            // printed and leaves the result false.
            val styleableRes =
                Class.forName("com.android.internal.R\$styleable").getField("Window")[null]
            val ta = obtainStyledAttributes(styleableRes as IntArray)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requestPortrait()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        deviceHeight = ScreenUtils.getHeight(this)
        deviceWidth = ScreenUtils.getWidth(this)
        // Each WxUserInfo event received here goes to the callback stored by getWxUserInfo; with
        // none stored it is dropped.
        receiveEventLive<WxUserInfo> {
            _wxResult?.invoke(it)
            _wxResult = null    // cleared so a later event does not reach an old callback
        }
    }

    override fun onStart() {
        super.onStart()
        if (isAllowTestNetwork()) {
            // TestNetwork exceptions are swallowed so they cannot stop the activity from starting;
            // onStop does the same for detach.
            try {
                TestNetwork.get().attach(this)
            } catch (e: Exception) {
            }
        }
        // Show the button.
        if (isAllowFloatWindow()) {
            FloatingView.get().attach(this)
        }
        if (needLoginStatus()) forceCheckLoginStatus()
    }

    override fun onResume() {
        super.onResume()
        // On every resume where the user is neither logged in to TIM nor a TIM visitor,
        // need_login_tim is posted for an EventBus subscriber to handle.
        if (!FengSettings.isLoginTIM() && !FengSettings.isTimVisitor()) {
            val msg = "FengSettings.isLoginTIM(): ${FengSettings.isLoginTIM()} FengSettings.isTimVisitor():${FengSettings.isTimVisitor()}"
            LLog.d(getTAG(this), "need_login_tim $msg")
            EventBus.getDefault().post(FirstEvent("need_login_tim"))
        }
        val notificationManagerCompat = NotificationConstants.getN1NotificationManager(this)
        // The request is skipped when notifications are already enabled, the subclass opts out, or
        // FengSettings records an earlier rejection.
        if (Build.VERSION.SDK_INT >= 33 // only request permission on Android 13 +,
        && !notificationManagerCompat.areNotificationsEnabled()
        && requestPostNotification()
        && !FengSettings.getRejectPostNotificationPermission()
        ) {

            RxPermissions(this)
                .requestEach(POST_NOTIFICATIONS)
                .doOnSubscribe(Consumer {
                    // The rationale dialog is shown as the request is subscribed, and each
                    // permission result goes to PostNotificationSubscriber.
                    addPermissionRationaleDialog(8)
                })
                .subscribe(PostNotificationSubscriber)
        }
        // Cancels the notification with tag "99" and id 99 on each resume, whether or not a
        // permission was requested.
        notificationManagerCompat.cancel("99", 99)
    }

    override fun onStop() {
        super.onStop()
        if (isAllowTestNetwork()) {
            try {
                TestNetwork.get().detach(this)
            } catch (e: Exception) {
            }
        }
        // Remove the button.
        if (isAllowFloatWindow()) {
            FloatingView.get().detach(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Touching resources runs the getResources override below, resetting the font scale before
        // super handles the new configuration.
        if (newConfig.fontScale != 1.0f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Example: a system font scale of 1.3 fails this check, setToDefaults builds a
        // configuration with fontScale 1.0, and updateConfiguration writes it into these
        // Resources, so later calls see 1.0 and skip the branch; the other fields also take
        // default values.
        if (res.configuration.fontScale != 1.0f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun onDestroy() {
        super.onDestroy()
        // free up imm resource
        imm = null
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a gesture hides the keyboard once at its start rather
        // than on every move.
        if (autoHideKeyboardOnTouch() && me.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, me)) {
                hideSoftKeyBoard()
            }
        }
        return super.dispatchTouchEvent(me)
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds in the
     * window; a null or other focused view gives false. Example: an EditText at (100, 200) sized
     * 300 by 50 spans x 100..400 and y 200..250, so a touch at (50, 220) gives true and one at
     * (150, 220) false; points on an edge count as outside because the comparisons are strict.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return (event.x > left && event.x < right && event.y > top && event.y < bottom).not()
        }
        return false
    }

    override fun finish() {
        hideSoftKeyBoard()
        super.finish()
    }

    /**
     * Holds one pending callback: a second getWxUserInfo call before the event arrives replaces
     * the first, and onCreate's receiver clears it after one use.
     */
    private var _wxResult: ((WxUserInfo) -> Unit)? = null
    fun getWxUserInfo(block: (WxUserInfo) -> Unit) {
        // Without the client installed, a toast is shown and the callback is not stored.
        if (WXApi().isWXAppInstalled.not()) {
            ToastUtil.showToast("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1\u5ba2\u6237\u7aef")
            return
        }
        _wxResult = block
        WXApi().run {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The state is a fixed prefix plus a SecureRandom long, so each request carries a
            // different value.
            req.state = "njf_app_token_${SecureRandom().nextLong()}"
            sendReq(req)
        }
    }

    /**
     * Set by getQQUserInfo and handed to the Tencent SDK both at login and in onActivityResult,
     * which routes login results back to it.
     */
    private var qqListener: IUiListener? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to Tencent.onActivityResultData with the current
        // listener, which is null until getQQUserInfo has run.
        qqListener.run {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
    }

    /**
     * The result comes back through three listeners in turn. The one built here stores the access
     * token, expiry and open id in QQApi. UnionInfo.getUnionId then hands off to
     * QqUnionInfoListener, which fetches the profile and ends in success, while any onError along
     * the chain reaches error.
     */
    fun getQQUserInfo(
        success: (JSONObject) -> Unit,
        error: ((UiError) -> Unit)? = null
    ) {
        qqListener = object : BaseUiListener() {
            override fun doComplete(values: JSONObject) {
                super.doComplete(values)
                QQApi().run {
                    setAccessToken(
                        values.getString(Constants.PARAM_ACCESS_TOKEN),
                        values.getString(Constants.PARAM_EXPIRES_IN)
                    )
                    setOpenId(values.getString(Constants.PARAM_OPEN_ID))
                }
                UnionInfo(this@BaseActivity, QQApi().qqToken).run {
                    getUnionId(
                        QqUnionInfoListener(
                            this@BaseActivity,
                            success,
                            error
                        )
                    )
                }
            }

            override fun onError(e: UiError) {
                super.onError(e)
                error?.invoke(e)
            }
        }
        QQApi().run {
            if (isQQInstalled(this@BaseActivity).not()) {
                // no QQ client: offer QR code or web login instead
                MaterialDialog(this@BaseActivity).show {
                    title(text = "\u672a\u627e\u5230 QQ \u5ba2\u6237\u7aef")
                    message(text = "\u60a8\u53ef\u4ee5\u9009\u62e9\u4ee5\u4e0b\u65b9\u5f0f\u7ee7\u7eed\u901a\u8fc7 QQ \u767b\u5f55\u519c\u5377\u98ce")
                    positivePrimaryButton(text = "QQ \u626b\u7801\u767b\u5f55", color = R.color.green_v5) {
                        // Each login path, in the dialog buttons and below, calls QQApi().logout
                        // before starting the login.
                        QQApi().logout(this@BaseActivity)
                        QQApi().login(
                            this@BaseActivity,
                            qqListener,
                            mapOf(
                                Constants.KEY_SCOPE to "all",
                                Constants.KEY_QRCODE to true
                            )
                        )
                    }
                    negativePrimaryButton(text = "QQ \u7f51\u9875\u767b\u5f55", color = R.color.green_v5) {
                        QQApi().logout(this@BaseActivity)
                        QQApi().loginServerSide(this@BaseActivity, "all", qqListener)
                    }
                    neutralSecondaryButton(text = "\u53d6\u6d88") // nothing to do
                }
                return
            }
            // With the client installed, login runs directly with scope "all" and no dialog.
            QQApi().logout(this@BaseActivity)
            QQApi().login(
                this@BaseActivity,
                "all",
                qqListener
            )
        }
    }
    
    fun hasSoftKeyBoard(): Boolean{
        return hasSoftInput()
    }
    
    /**
     * Also called from finish and from dispatchTouchEvent.
     */
    fun hideSoftKeyBoard(){
        hideSoftInput()
    }


}
