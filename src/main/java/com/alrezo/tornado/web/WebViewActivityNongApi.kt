/*
 * Implements INongApi for one WebViewActivity, so that calls coming in with JSON text act on that
 * screen and its window. Most methods decode the payload with the activity's gson into a
 * SampleMessage of one payload type. They then change views, window insets, orientation or fields
 * on the activity, or start other screens and external apps. Some results go back as return
 * values. refreshUserInfo instead answers later with a GenWeb message posted through sendToWeb on
 * the activity's webView. State is shared with the activity through fields it owns
 * (pendingScanPayload, interceptHorizontalBackPressed, requestedOrientation) and through
 * parameterObserver, which is attached to the activity's lifecycle after a parameter screen is
 * launched.
 */
package com.alrezo.tornado.web

import android.content.Intent
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.jalvolix.javascriptinterface.GenWeb
import com.jalvolix.javascriptinterface.GenWebH
import com.jalvolix.javascriptinterface.SampleMessage
import com.jalvolix.javascriptinterface.sendToWeb
import com.mob.pushsdk.MobPush
import com.lornera.android.nongapi.INongApi
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadGeo
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadHideSystemBar
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadHideToolbar
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadInterceptHorizontalBackPressed
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadLaunchMini
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadOpenImage
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadRequestShare
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadSetRequestedOrientation
import com.lornera.android.nongapi.definition.V_0_0_1.PayloadStartActivity
import com.lornera.android.nongapi.definition.V_0_0_3.PayloadParameter
import com.lornera.myktx.lifeLaunch
import com.lornera.myktx.simple_yyyyMMdd
import com.alrezo.tornado.BuildConfig
import com.alrezo.tornado.intelligent.device.ParametersEditActivity
import com.alrezo.tornado.intelligent.device.ParametersEditFragment
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GrowParameters
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.getFengViewModel
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.CheckUpdateUtil
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.DeviceUtil
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.ui.base.animateVisibility
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Every method works on the single activity passed in here. NongApiImplObserverHolder is satisfied
 * by the parameterObserver property further down.
 */
class WebViewActivityNongApi(
    private val webViewActivity: WebViewActivity,
) : INongApi, NongApiImplObserverHolder {

    /**
     * Both identity methods defer to the interface defaults and add nothing specific to this app.
     */
    override fun nongApiName(): String {
        return super.nongApiName()
    }

    override fun nongApiVersion(): String {
        return super.nongApiVersion()
    }

    override fun openImage(payload: String) {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // SampleMessage<PayloadOpenImage> with a typed payload rather than a raw map; every decode
        // below uses the same pattern.
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadOpenImage>>(
                payload,
                object : TypeToken<SampleMessage<PayloadOpenImage>>() {}.type
            )
        // A missing payload or index opens at position 0, and missing images become an empty array
        // so the spread still compiles and runs; with index 2 and three URLs, the preview starts
        // on the third image.
        PictureSelector.create(webViewActivity).openPreview()
            .isHidePreviewDownload(false)
            .setSelectorUIStyle(SelectorHelper.uiStyle)
            .setImageEngine(CoilEngine)
            .startActivityPreview(
                message.payload?.index ?: 0,
                false,
                SelectorHelper.convert2LocalMedias(*(message.payload?.images ?: emptyArray<String>()))
            )
    }

    override fun startActivity(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadStartActivity>>(
                payload,
                object : TypeToken<SampleMessage<PayloadStartActivity>>() {}.type
            )
        val intent = Intent.parseUri(message.payload?.intentScheme, Intent.URI_INTENT_SCHEME)
        // The next four steps restrict the parsed intent: it must accept the BROWSABLE category,
        // and with no explicit component or selector it resolves by action, data and categories
        // only.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        // ANDing with the inverted mask clears just the four URI-grant bits and keeps every other
        // flag; for example, flags 0x10000001 (NEW_TASK plus GRANT_READ) become 0x10000000.
        intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        webViewActivity.startActivity(intent)
    }

    override fun scan(payload: String) {
        // The raw payload is stored on the activity before launching, because the scan outcome
        // arrives later through launcherForScan and not through this method.
        webViewActivity.pendingScanPayload = payload
        val intent = ScannerCodeActivity.newIntent(
            webViewActivity,
            1,
            "result_code"
        )
        webViewActivity.launcherForScan.launch(intent)
    }

    override fun hideToolbar(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadHideToolbar>>(
                payload,
                object : TypeToken<SampleMessage<PayloadHideToolbar>>() {}.type
            )
        // A null or unrecognised option does nothing. The bar options switch the whole title view,
        // while the back and menu options change only parts inside it and do not depend on the
        // bar's visibility.
        when (message.payload?.option) {
            "hideBar" -> {
                webViewActivity.binding.templateBlurTitle.visibility = View.GONE
            }
            "showBar" -> {
                webViewActivity.binding.templateBlurTitle.visibility = View.VISIBLE
            }
            "hideBack" -> {
                webViewActivity.binding.templateBlurTitle.isCanBack = false
            }
            "showBack" -> {
                webViewActivity.binding.templateBlurTitle.isCanBack = true
            }
            "hideMenu" -> {
                webViewActivity.binding.templateBlurTitle.binding.relativeLayoutMoreDot.visibility =
                    View.GONE
            }
            "showMenu" -> {
                webViewActivity.binding.templateBlurTitle.binding.relativeLayoutMoreDot.visibility =
                    View.VISIBLE
            }
        }
    }

    override fun hideSystemBar(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadHideSystemBar>>(
                payload,
                object : TypeToken<SampleMessage<PayloadHideSystemBar>>() {}.type
            )
        // The hide options can remove status and navigation bars separately, but the only show
        // option restores all system bars together. After hideStatusBar, a showBar call also
        // re-shows the navigation bar.
        when (message.payload?.option) {
            "hideBar" -> {
                WindowCompat.getInsetsController(
                    webViewActivity.window, webViewActivity.window.decorView
                ).hide(WindowInsetsCompat.Type.systemBars())
            }
            "hideStatusBar" -> {
                WindowCompat.getInsetsController(
                    webViewActivity.window, webViewActivity.window.decorView
                ).hide(WindowInsetsCompat.Type.statusBars())
            }
            "hideNavigationBar" -> {
                WindowCompat.getInsetsController(
                    webViewActivity.window, webViewActivity.window.decorView
                ).hide(WindowInsetsCompat.Type.navigationBars())
            }
            "showBar" -> {
                WindowCompat.getInsetsController(
                    webViewActivity.window, webViewActivity.window.decorView
                ).show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    override fun getStatusBarHeight(): Int {
        // The value is read from the activity on every call, not cached here.
        return ImmersionBar.getStatusBarHeight(webViewActivity)
    }

    override fun finish() {
        webViewActivity.finish()
    }

    override fun getCurrentOrientation(): Int {
        // Returns the orientation the activity last recorded, not a fresh query of the current
        // configuration.
        return webViewActivity.lastOrientation
    }

    override fun setRequestedOrientation(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadSetRequestedOrientation>>(
                payload,
                object : TypeToken<SampleMessage<PayloadSetRequestedOrientation>>() {}.type
            )
        // A missing value leaves the current request unchanged; otherwise the int is passed
        // straight to the Activity's requestedOrientation.
        message.payload?.requestedOrientation?.let {
            webViewActivity.requestedOrientation = it
        }
    }

    override fun interceptHorizontalBackPressed(payload: String): Boolean {
        // Parse failures are caught and the current flag is returned unchanged. A payload without
        // intercept also keeps the old value, so with the flag true and an empty payload, the
        // result is still true.
        return kotlin.runCatching {
            val message =
                webViewActivity.gson.fromJson<SampleMessage<PayloadInterceptHorizontalBackPressed>>(
                    payload,
                    object : TypeToken<SampleMessage<PayloadInterceptHorizontalBackPressed>>() {}.type
                )
            webViewActivity.interceptHorizontalBackPressed =
                message.payload?.intercept ?: webViewActivity.interceptHorizontalBackPressed
            return@runCatching webViewActivity.interceptHorizontalBackPressed
        }.getOrElse {
            webViewActivity.interceptHorizontalBackPressed
        }
    }

    override fun onUnregister() {
        // Logout runs in this order: close the loading dialog, clear push tags, clear the stored
        // user, post the finish event, open a new MainActivity, then close this screen through
        // this class's finish.
        webViewActivity.loadingDialog.closeDialog()
        MobPush.cleanTags()
        LoginUtil.clearUserInfo()
        EventBus.getDefault().post(FirstEvent("FINISHMAINACTIVITY_ACTION"))
        val intent = MainActivity.newIntent(webViewActivity)
        webViewActivity.startActivity(intent)
        finish()
    }

    override fun getVersionCode(): Int {
        return CheckUpdateUtil.getCurrentVersionCode(webViewActivity)
    }

    override fun hasSoftInput(): Boolean {
        return webViewActivity.hasSoftKeyBoard()
    }

    override fun hideSoftInput() {
        webViewActivity.hideSoftKeyBoard()
    }

    override fun getLocation(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadGeo>>(
                payload,
                object : TypeToken<SampleMessage<PayloadGeo>>() {}.type
            )
        webViewActivity._getLocation(message)
    }

    override fun getDeviceInfo(): String {
        // A null from DeviceUtil becomes an empty string, so callers always get a non-null value.
        return DeviceUtil.getDeviceInfo() ?: ""
    }

    override fun getUserInfo(): String {
        // Serialises whatever userBean holds at call time; refreshUserInfo is the path that
        // reloads it.
        return FengViewModel.userBean.toJson()
    }

    override fun refreshUserInfo(payload: String) {
        // Nothing as the payload type means only the header is read from this message.
        val message =
            webViewActivity.gson.fromJson<SampleMessage<Nothing>>(
                payload,
                object : TypeToken<SampleMessage<Nothing>>() {}.type
            )
        // The reply is built only after getUserInfoByToken has returned inside the coroutine
        // started by lifeLaunch.
        webViewActivity.lifeLaunch {
            getFengViewModel().getUserInfoByToken()
            // Without a non-empty requestId the user info is still refreshed, but nothing is sent
            // back to the page.
            if (message.header?.requestId?.isNotEmpty() == true) {
                val header = GenWebH(message.header?.requestId)
                val response = GenWeb(header, Constants.OK)
                response.toCallbackJson()
                webViewActivity.binding.webView.sendToWeb(response)
            }
        }
    }

    override fun getToken(): String {
        return TokenUtil.getToken()
    }
    override fun getDomain(): String {
        return Constants.getBaseUrl()
    }

    override fun showToast(payload: String) {
        // The payload is shown as raw text; unlike the other calls, it is not decoded as JSON.
        ToastUtil.showToast(payload)
    }

    override fun launchMini(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadLaunchMini>>(
                payload,
                object : TypeToken<SampleMessage<PayloadLaunchMini>>() {}.type
            )
        // When WeChat is missing, a toast asks the user to install the WeChat client and no
        // request is sent.
        if (!WXApi().isWXAppInstalled()) {
            ToastUtil.showToast("请安装微信客户端")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = if (message.payload?.userName.isNullOrEmpty()) {
            //小程序原始id
            "YOUR_MINI_PROGRAM_ORIGINAL_ID"
        } else {
            message.payload?.userName //小程序原始id
        }
        req.path = message.payload?.path




        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (BuildConfig.VERSION_NAME.contains("beta")) {
            // Only builds whose version name contains "beta" show this debug toast and override
            // miniprogramType; other builds send the request's default type. The same stored index
            // is used both to pick the label from miniProgramType and as the type value, so that
            // array's order must match the type numbers.
            ToastUtil.showToastDebug(
                "[" + SettingActivity.miniProgramType[FengSettings.getShareMiniType()] + "]" + "小程序"
            )
            //dev:调试版本;preview:体验版
            req.miniprogramType = FengSettings.getShareMiniType()
            // 可选打开 开发版，体验版和正式版
        }
        WXApi().sendReq(req)
    }

    override fun requestShare(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadRequestShare>>(
                payload,
                object : TypeToken<SampleMessage<PayloadRequestShare>>() {}.type
            )
        // With no payload, no share dialog is opened.
        message.payload?.run { webViewActivity.openDialogWithConfig(this) }
    }

    override fun completeVerify(payload: String) {
        TODO("Not yet implemented")
    }

    override fun goingToIrr() {
        TODO("Not yet implemented")
    }

    override fun tellMeGrade(payload: String) {
        TODO("Not yet implemented")
    }

    /**
     * 新建或编辑养殖参数
     */
    override var parameterObserver: DefaultLifecycleObserver? = null

    override fun parameterEdit(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadParameter>>(
                payload,
                object : TypeToken<SampleMessage<PayloadParameter>>() {}.type
            )
        // areaDevice and growParameters are JSON strings nested in the payload and are decoded a
        // second time. areaDevice must decode to a non-null AreaDevice, or the !! throws.
        message.payload?.run {
            with(webViewActivity) {
                this.startActivity(
                    ParametersEditActivity.newIntent(
                        this, gson.fromJson(areaDevice, AreaDevice::class.java)!!, gson.fromJson(
                            growParameters, GrowParameters::class.java
                        )
                    )
                )
                // The observer is added to the web activity's lifecycle right after the edit
                // screen starts, so it receives that activity's later events, such as resuming
                // when the edit screen closes.
                parameterObserver = ParameterEditObserver(this, this@WebViewActivityNongApi)
                lifecycle.addObserver(parameterObserver!!)
            }
        }
    }

    override fun parameterCopy(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadParameter>>(
                payload,
                object : TypeToken<SampleMessage<PayloadParameter>>() {}.type
            )
        message.payload?.run {
            with(webViewActivity) {
                val parameters = gson.fromJson(growParameters, GrowParameters::class.java)
                // Round-tripping through JSON gives a separate GrowParameters instance. Clearing
                // its id means the edit screen gets the copied values without the source record's
                // identifier.
                val copied = gson.fromJson(gson.toJson(parameters), GrowParameters::class.java)
                    .also { it.id = null }
                this.startActivity(
                    ParametersEditActivity.newIntent(
                        this, gson.fromJson(areaDevice, AreaDevice::class.java)!!, copied
                    )
                )
                parameterObserver = ParameterCopyLifecycleObserver(this, this@WebViewActivityNongApi)
                lifecycle.addObserver(parameterObserver!!)
            }
        }
    }

    override fun parameterAdd(payload: String) {
        val message =
            webViewActivity.gson.fromJson<SampleMessage<PayloadParameter>>(
                payload,
                object : TypeToken<SampleMessage<PayloadParameter>>() {}.type
            )
        message.payload?.run {
            with(webViewActivity) {
                // The device is not checked here; the !! when building the fragment throws if
                // areaDevice decodes to null.
                val device = gson.fromJson(areaDevice, AreaDevice::class.java)
                val calendar = Calendar.getInstance()
                // A missing yyyyMMdd field (the !! throws inside runCatching) and text the
                // formatter rejects both fall back to the current time.
                calendar.timeInMillis =
                    kotlin.runCatching { simple_yyyyMMdd.parse(yyyyMMdd!!) }.getOrNull()?.time
                        ?: Date().time
                // The bottom sheet is expanded before the fragment is created and given that
                // behaviour and a dismiss callback. addToBackStack lets back pop the fragment, and
                // commitAllowingStateLoss avoids an exception if the activity's state is already
                // saved.
                webViewActivity.supportFragmentManager.beginTransaction().also { transaction ->
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    val editCalendarFragment = ParametersEditFragment(
                        device!!, calendar = calendar
                    ).apply {
                        outBehavior = bottomSheetBehavior
                        callbacks = ParameterAddDismissCallbacks(webViewActivity, this)
                    }
                    transaction.replace(
                        webViewActivity.binding.fragmentContainerView.id, editCalendarFragment
                    ).addToBackStack("editCalendarFragment")
                    transaction.commitAllowingStateLoss()
                }
                // Both mask views fade in while the container slides up from one full screen
                // height below to its resting place over 300 ms. On a 2000 px tall screen, it
                // starts 2000 px down at alpha 0.
                binding.imageViewMask.animateVisibility(View.VISIBLE)
                binding.textViewMaskTip.animateVisibility(View.VISIBLE)
                ViewAnimator.animate(binding.fragmentContainerView).translationY(
                    ScreenUtils.getHeight(webViewActivity).toFloat(), 0f
                ).alpha(0f, 1f).duration(300).decelerate().onStart {
                    // Visibility is switched on in onStart, so the container only appears once the
                    // slide-in begins.
                    binding.fragmentContainerView.visibility = View.VISIBLE
                }.start()
            }
        }
    }
}
