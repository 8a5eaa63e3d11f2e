/*
 * Application entry point. As soon as the base context is attached, it opens the MMKV settings
 * store. In onCreate it starts tracking foreground activities, then either stops while the privacy
 * policy still needs to be shown or runs onAgreePrivacy. That method starts crash reporting,
 * updates, startup components, image loading, emoji, push, QQ, two server-sent event streams, a
 * login-status service and an asset copy. Push messages whose extras carry type "99" become a
 * high-priority full-screen notification through showFullscreenNotification, which may first ask
 * for the notification permission. The companion holds the static instance and context, a
 * main-thread handler and UI defaults that are set once.
 */
package com.alrezo.tornado

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExperimentalComposeRuntimeApi
import androidx.core.app.NotificationCompat
import androidx.emoji2.text.EmojiCompat
import androidx.preference.PreferenceManager
import androidx.startup.AppInitializer
import cn.bingoogolapple.photopicker.imageloader.BGAImage
import coil3.SingletonImageLoader
import com.androidisland.vita.startVita
import com.drake.statelayout.StateConfig
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import com.lornera.app.http.getApiService
import com.lornera.app.http.sse.BaseGroupBuyBroadcastSSE
import com.lornera.app.http.sse.LoginStatusSSE
import com.alrezo.tornado.service.LoginStatusService
import com.lornera.app.v3.helper.singletonCoil
import com.lornera.myktx.getTAG
import com.qiniu.android.storage.GlobalConfiguration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.alrezo.tornado.broadcast.NotificationConstants
import com.alrezo.tornado.databinding.LayoutErrorBinding
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.provider.RuntimeFontInitializer
import com.alrezo.tornado.provider.other.AGConnectInitialize
import com.alrezo.tornado.provider.other.MLInitializer
import com.alrezo.tornado.ui.base.addPermissionRationaleDialog
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment
import com.alrezo.tornado.utils.AssetUtil
import com.alrezo.tornado.utils.BGAGlideImageLoader490
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.Foreground
import com.alrezo.tornado.utils.initJsonPath
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.emojiconfig.DownloadEmojiCompatConfig
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.wanjian.cockroach.Cockroach
import com.wanjian.cockroach.ExceptionHandler
import com.wanjian.cockroach.support.CrashLog
import com.wanjian.cockroach.support.DebugSafeModeUI
import com.xuexiang.xupdate.XUpdate
import java.io.File
import java.util.HashSet
import java.util.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MyApplication : Application() {
    /**
     * attachBaseContext runs before onCreate. Setting instance and initializing MMKV here means
     * both are ready when onCreate and anything it triggers read them.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        Companion.applicationContext = this
        initMMKV()
    }

    /**
     * Copies the default SharedPreferences into the "FengSettings" MMKV store only while that
     * store has no keys. The first launch migrates the old values, and later launches skip the
     * import. If the SharedPreferences are empty too, nothing is imported and the check simply
     * repeats on the next launch.
     */
    private fun initMMKV() {
        MMKV.initialize(instance)
        val mmkv = MMKV.mmkvWithID("FengSettings")
        if (!mmkv.allKeys().isNullOrEmpty()) return
        mmkv.importFromSharedPreferences(PreferenceManager.getDefaultSharedPreferences(instance))
    }

    /**
     * Foreground tracking, the Compose diagnostic setting and startVita run on every launch.
     * Everything in onAgreePrivacy waits until the privacy policy no longer needs to be shown.
     */
    @OptIn(ExperimentalComposeRuntimeApi::class)
    override fun onCreate() {
        super.onCreate()
        Foreground.init(this@MyApplication)
        Composer.setDiagnosticStackTraceEnabled(false)
        startVita()
        if (FengSettings.getShowPrivacyPolicy()) {
            return
        }
        onAgreePrivacy()
    }

    /**
     * setSafe only supplies the factory for the singleton ImageLoader and does not replace a
     * loader that has already been created.
     */
    private fun initCoil() {
        SingletonImageLoader.setSafe { singletonCoil }
    }


    /**
     * This is public so it can be called again once the user accepts the policy. The repeated
     * check makes an early call return without starting anything.
     */
    fun onAgreePrivacy() {
        if (FengSettings.getShowPrivacyPolicy()) {
            return
        }

        // Crash reporting is set up first, so steps further down already run with it installed.
        initBugly()
        XUpdate.get().init(this@MyApplication)
        // runCatching swallows any exception from the Qiniu global configuration, so a failure
        // there does not stop the remaining setup.
        kotlin.runCatching {
            GlobalConfiguration.getInstance().isDnsOpen = false
            GlobalConfiguration.getInstance().connectCheckEnable = false
        }
        // These components are started explicitly through AppInitializer at this point instead of
        // automatically at process start, so they also wait for privacy consent.
        AppInitializer.getInstance(this).run {
            initializeComponent(AGConnectInitialize::class.java)
            initializeComponent(MLInitializer::class.java)
            initializeComponent(RuntimeFontInitializer::class.java)
        }

        initHuawei()
        BGAImage.setImageLoader(BGAGlideImageLoader490())

        initEmoji()

        initCoil()

        initMob()
        initQQ()

        // The two event streams and the login-status service are started here with the application
        // context, so they outlive any single activity.
        BaseGroupBuyBroadcastSSE.start(this@MyApplication)
        LoginStatusSSE.start(this@MyApplication)
        startService(LoginStatusService.newIntent(this@MyApplication))

        initJim(this@MyApplication)

        initAlivc()

    }

    /**
     * This runs in GlobalScope, off the main thread. The alivc assets are copied on every call,
     * because the copy comes before the existence check. Only the pause image is skipped when it
     * is already on disk.
     */
    private fun initAlivc() {
        GlobalScope.launch {
            AssetUtil.copyAssetToSdCard(this@MyApplication, "alivc", "${filesDir.absolutePath}${File.separator}alivc")


            val file =
                File("${filesDir.absolutePath}${File.separator}alivc/pic/pause_publish.png")
            if (file.exists()) {
                return@launch
            }
            // The parent folder is created before writing, in case the asset copy did not create
            // alivc/pic.
            file.parentFile?.mkdirs()
            // A failed request or write is swallowed. A null body leaves no file, so the next
            // launch tries the download again.
            kotlin.runCatching {
                getApiService().download("https://cdn.example/cdn/alivc/pause_publish.png")
                    .body()?.bytes()?.let { file.writeBytes(it) }
            }
        }
    }

    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(this@MyApplication)
        strategy.setAppChannel("njf_official")
        strategy.setAppVersion("3.6.6_845")
        // The reported device model joins brand and board, for example "brandX boardY".
        strategy.setDeviceModel("${Build.BRAND} ${Build.BOARD}")
        CrashReport.initCrashReport(
            this@MyApplication,
            "YOUR_BUGLY_APP_ID",
            false,
            strategy
        )
        CrashReport.enableBugly(true)
    }

    private fun initQQ() {
        @Suppress("DEPRECATION")
        Tencent.setIsPermissionGranted(true, Build.MODEL)
    }


    /**
     * Consent is submitted to MobSDK before MobPush is initialized, and the receiver is registered
     * before the registration id is requested.
     */
    private fun initMob() {
        MobSDK.submitPolicyGrantResult(true)
        MobPush.setAppForegroundHiddenNotification(false)
        MobPush.initMobPush()
        MobPush.setNotifyIcon(R.mipmap.ic_launcher_round)
        MobPush.setShowBadge(true)
        MobPush.addPushReceiver(object : MobPushReceiver() {
            override fun onNotifyMessageOpenedReceive(
                context: Context,
                message: MobPushNotifyMessage
            ) {
            }

            override fun onCustomMessageReceive(
                context: Context,
                message: MobPushCustomMessage
            ) {
                // Custom messages with extras type "99" produce the full-screen notification. The
                // tag "99" and id 99 are fixed, so each new one replaces the previous one.
                if ("99" == message.extrasMap["type"]) {
                    showFullscreenNotification(
                        "农卷风",
                        message.content,
                        "99",
                        Integer.parseInt("99")
                    )
                }
            }

            override fun onNotifyMessageReceive(
                context: Context,
                message: MobPushNotifyMessage
            ) {
                // Every notification message posts a FirstEvent, whatever its type.
                EventBus.getDefault().post(FirstEvent("onNotifyMessageReceive"))
                if ("99" == message.extrasMap["type"]) {
                    showFullscreenNotification(
                        "农卷风",
                        message.content,
                        "99",
                        Integer.parseInt("99")
                    )
                    // After 500 ms on the main looper, if the app is in the foreground, the push
                    // SDK's own notification (tag mobNotifyId, id 0) is cancelled. Only the
                    // full-screen copy then remains.
                    sHandler.postDelayed({
                        if (Foreground.get().isForeground) {
                            NotificationConstants.getN1NotificationManager(this@MyApplication)
                                .cancel(message.mobNotifyId, 0)
                        }
                    }, 500)

                }
            }

            override fun onAliasCallback(
                context: Context,
                alias: String,
                operation: Int,
                errorCode: Int
            ) {
            }

            override fun onTagsCallback(
                context: Context,
                tags: Array<out String>,
                operation: Int,
                errorCode: Int
            ) {
                // Only a successful callback with operation 0 is handled. That is the answer to
                // the MobPush.getTags() call made after registration.
                if (errorCode > 0 || operation != 0) return
                // drop version tags of other app versions, then tag the current one
                val deleteTags = HashSet<String>()
                // Example: tags ["vn_3.6.5", "vn_3.6.6", "vip"] give deleteTags {"vn_3.6.5"}. The
                // tag "vip" is kept, and "vn_3.6.6" is added again.
                tags.forEach {
                    if (it.startsWith("vn_") && "vn_3.6.6" != it) {
                        deleteTags.add(it)
                    }
                }
                try {
                    MobPush.deleteTags(deleteTags.toTypedArray())
                    MobPush.addTags(arrayOf("vn_3.6.6"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        // An empty registration id leaves DEVICE_TOKEN unchanged. Otherwise, for example, id "abc"
        // becomes ",,abc", which is also sent to crash reporting as the device id.
        MobPush.getRegistrationId { registrationId ->
            if (!TextUtils.isEmpty(registrationId)) {
                Constants.DEVICE_TOKEN = ",,$registrationId"
                // The result of this call arrives in onTagsCallback above, which reconciles the
                // version tags.
                MobPush.getTags()
                CrashReport.setDeviceId(this@MyApplication, Constants.DEVICE_TOKEN)
                LLog.d(getTAG(), "Constants.DEVICE_TOKEN ${Constants.DEVICE_TOKEN}")
            }
        }
    }

    private fun showFullscreenNotification(
        title: String,
        content: String,
        tag: String,
        notificationID: Int
    ) {
        val nm = NotificationConstants.getN1NotificationManager(this@MyApplication)

        // On API 33 and above, when notifications are disabled and no earlier denial is stored,
        // the permission is requested from the current foreground activity. The request is
        // asynchronous, so the notification below is posted without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isNotificationEnabled = nm.areNotificationsEnabled()
            if (!isNotificationEnabled && !FengSettings.getRejectPostNotificationPermission()) {
                val activity = Foreground.get().currentActivity
                if (activity != null) {
                    RxPermissions(activity as AppCompatActivity)
                        .requestEach(Manifest.permission.POST_NOTIFICATIONS)
                        .doOnSubscribe {
                            // The rationale dialog is shown when the request is subscribed, before
                            // the system prompt appears.
                            activity.addPermissionRationaleDialog(8)
                        }
                        .subscribe { permission ->
                            if (!permission.granted) {
                                // Storing the denial stops later notifications from asking again.
                                // The user is instead offered a jump to the app's notification
                                // settings.
                                FengSettings.setRejectPostNotificationPermission(true)
                                PrivacySettingFragment.jumpToAppSetting(Manifest.permission.POST_NOTIFICATIONS)
                                    ?.onPositive { _, _ ->
                                        PrivacySettingFragment.openAppSetting(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    }
                            }
                        }
                }
            }
        }

        //这个用来打开一个Activity
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this@MyApplication,
            Random().nextInt(100 * 1024),
            packageManager.getLaunchIntentForPackage("com.alrezo.tornado"),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Channel "N1_ID" is used together with high priority, the call category and a full-screen
        // intent that opens the launch activity. This combination lets the system show the message
        // prominently.
        val builder = NotificationCompat.Builder(this@MyApplication, "N1_ID")
        builder.setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setTicker(content)
            .setShowWhen(true)
            .setFullScreenIntent(pendingIntent, true)
            .setWhen(System.currentTimeMillis())
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setSound(null)
            .setVibrate(null)
            .setLights(Color.TRANSPARENT, 0, 0)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)

        val build = builder.build()
        build.flags = build.flags or Notification.FLAG_AUTO_CANCEL
        //以这个ID作为通知的唯一标识  这样你能对这条Notification进行修改而不用再次创建
        nm.notify(tag, notificationID, build)
    }


    companion object {
        private const val TAG = "MyApplication"
        /**
         * The getter is renamed to instanceValue because a property getter named getInstance would
         * clash on the JVM with the explicit getInstance() below.
         */
        @JvmStatic
        @get:JvmName("instanceValue")
        lateinit var instance: MyApplication

        /** The application's context, for Java callers that read it as a static field. */
        lateinit var applicationContext: Context

        /**
         * Same as [instance], for callers that ask for it by call.
         */
        @JvmStatic
        fun getInstance(): MyApplication = instance

        private val workProcesses = arrayOf("")
        var shouldInitIm = false

        /**
         * This handler is bound to the main looper, so delayed work such as the notification
         * cancel in the push receiver runs on the main thread.
         */
        var sHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * This block runs once, when the class is initialized and before any instance exists.
         * Every later refresh layout and state view therefore sees these defaults.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context)
            }

            // The same classic header and footer are registered for the second refresh-layout
            // package as well, so layouts from either package get them.
            com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                com.scwang.smart.refresh.header.ClassicsHeader(context)
            }
            com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                com.scwang.smart.refresh.footer.ClassicsFooter(context)
            }

            StateConfig.apply {
                loadingLayout = R.layout.layout_loading
                emptyLayout = R.layout.layout_empty
                errorLayout = R.layout.layout_error
                // R.id.text_view_option is registered as the retry view, and a tap on it retries
                // from the error state.
                setRetryIds(R.id.text_view_option)
                // The error layout is bound to the state view and the tip text is set to msg.
                // runCatching absorbs the failure if msg is not a String or if the view does not
                // match the binding.
                onError { msg ->
                    runCatching {
                        val binding = LayoutErrorBinding.bind(this)
                        binding.textViewTip.text = msg as String
                    }
                }
            }

            initJsonPath()
        }
    }

    private fun initHuawei() {
    }


    /**
     * With setReplaceAll(true), EmojiCompat replaces every emoji it can render, not just the ones
     * the system lacks. Initialization is asynchronous, and its callbacks only log success or
     * failure.
     */
    private fun initEmoji() {
        val config: EmojiCompat.Config = DownloadEmojiCompatConfig()
            .setReplaceAll(true)
            .registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onInitialized() {
                    Log.i(getTAG(), "EmojiCompat.InitCallback() -> onInitialized()")
                }

                override fun onFailed(throwable: Throwable?) {
                    Log.e(getTAG(), "EmojiCompat.InitCallback() -> onFailed()", throwable)
                }
            })
        EmojiCompat.init(config)
    }


    private fun initCockroach() {
        if ("3.6.6".contains("beta")) {
            DebugSafeModeUI.init(this)
        }
        Cockroach.install(this, object : ExceptionHandler() {
            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable) {
                CrashReport.postCatchedException(throwable)
                CrashLog.saveCrashLog(applicationContext, throwable)
            }

            override fun onBandageExceptionHappened(throwable: Throwable) {
                throwable.printStackTrace()
            }

            override fun onEnterSafeMode() {
                if ("3.6.6".contains("beta")) {
                }
            }

            override fun onMayBeBlackScreen(e: Throwable) {
                super.onMayBeBlackScreen(e)
                Process.killProcess(Process.myPid())
                //黑屏时建议直接杀死app
            }
        })
    }

}
