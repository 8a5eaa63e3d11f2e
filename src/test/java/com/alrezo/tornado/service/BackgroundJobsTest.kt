/*
 * Robolectric tests drive the app's push handling, services, deep links, payment, local storage
 * and floating windows, then check shadowed notifications, started activities and services, window
 * views, toasts and dialogs. Tests that reach the network call backend() first. It loads canned
 * replies by path into a shared map served by one LocalBackend for the whole class, and the
 * requests it records are checked afterwards. Replies and database writes arrive asynchronously,
 * so waitFor keeps idling Start and advancing the main looper until a condition holds.
 * startedActivities drains the application shadow's queue, so each call consumes the starts it
 * returns.
 */
package com.alrezo.tornado.service

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.broadcast.NotificationReceiver
import com.alrezo.tornado.database.AppDatabase
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment
import com.google.gson.Gson
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.http.checkAndSendLogoutStatusForApiResponse
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.utils.TokenUtil
import com.alrezo.tornado.utils.toFileUri
import org.greenrobot.eventbus.EventBus
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.more.MoreActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.PreferenceUtils
import easeui.utils.PushMessageTipVoiceManager
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.lornera.app.sqldelight.database
import com.rename.materialdialogs.MaterialDialog
import com.lornera.app.v3.console.agri.LocalBackend
import com.umeng.message.entity.UMessage
import com.mob.pushsdk.MobPushMessageReceiver
import com.mob.pushsdk.MobPushNotifyMessage
import com.lornera.app.v3.consentAndPointAtThisMachine
import com.alrezo.tornado.ui.launcher.LauncherActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * Background jobs: a push message's notification opens the screen it names; a deep link's QR code opens what its
 * share record names; an upload shows its progress notification; the cast service reports the search for TVs; the
 * Alipay entry of the pay dialog meets an unpaid answer; drafts and specification choices are stored and read back;
 * an order push opens the order's detail; a refused reply ends in the logout notice; the floating video windows; the
 * file provider.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    /**
     * A getter rather than a stored value, so each access returns the application of the test that
     * is running now and never one left from an earlier test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The consent that a test gives is kept in settings that outlive its application: ask again for the next test. */
    @After
    fun askForConsentAgain() = FengSettings.setShowPrivacyPolicy(true)
    /**
     * Shadow of the system NotificationManager; its allNotifications lists what the code under
     * test posted during this test.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun aPushNotificationOpensTheOrderItNames() {
        // Push body in the shape the service reads from the "body" extra: title and text for the
        // notification, and "extra" with type 16 and the order id 8 that the detail screen must
        // receive.
        val body = """{"msg_id":"m1","display_type":"notification","body":{"title":"订单已付款","text":"请尽快发货"},
            "extra":{"type":"16","shoppingOrderId":"8"}}"""
        // startCommand(0, 1) passes flags 0 and start id 1, as the system would for a first start
        // carrying this intent.
        Robolectric.buildService(MyPushIntentService::class.java, Intent().putExtra("body", body)).create().startCommand(0, 1)

        // single() fails on zero or several notifications, so the push must post exactly one.
        val notification = notifications.allNotifications.single()
        assertEquals("订单已付款", notification.extras.getString(Notification.EXTRA_TITLE))
        // a tap on the notification hands the push's extras to the receiver
        NotificationReceiver().onReceive(app, shadowOf(notification.contentIntent).savedIntent)

        // the order's detail opens (over the main screen when the app is not running)
        val opened = startedActivities().last()
        // startedActivities() returns starts oldest first, so last() is the screen opened for the
        // order even when the main screen was started before it.
        assertEquals(BuyerOrderDetailActivity::class.java.name, opened.component!!.className)
        // The shoppingOrderId "8" from the push arrives as an int extra; the default 0 would mean
        // it was lost.
        assertEquals(8, opened.getIntExtra("extra_keyid", 0))
    }

    @Test
    fun turningThePushSoundOffIsKeptForTheNextStartAndLeavesTheChatSoundOn() {
        // close() must change only the push preference: the two asserts below check that the push
        // flag is off and the chat flag still on.
        PushMessageTipVoiceManager.getInstance().close()
        assertFalse(PreferenceUtils.getPushVoiceTip())
        assertTrue(PreferenceUtils.getImVoiceTip())
    }

    @Test
    fun aMobPushMessageOfType99RaisesTheAppsFullScreenNotificationAndOthersNone() {
        // the SDKs start once the privacy consent is given: the app adds its MobPush receiver then
        consentAndPointAtThisMachine()
        // setPackage limits the broadcast to this app's receivers; "extras" is a JSON string
        // carrying the type, and Start.idle() runs the work the receiver queues before the
        // asserts.
        fun deliver(action: String, type: String, content: String) {
            app.sendBroadcast(Intent(action).setPackage(app.packageName).putExtra("content", content).putExtra("id", "n1")
                .putExtra("extras", JSONObject(mapOf("type" to type)).toString()))
            Start.idle()
        }
        // A custom message of type 16 must post nothing; only type 99 raises a notification.
        deliver(MobPushMessageReceiver.CUSTOM_MESSAGE, "16", "订单已付款")
        assertTrue(notifications.allNotifications.isEmpty())

        // Type 99 gives one notification titled with the app's name whose text is the message
        // content.
        deliver(MobPushMessageReceiver.CUSTOM_MESSAGE, "99", "有新的视频来电")
        val call = notifications.allNotifications.single()
        assertEquals("农卷风", call.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("有新的视频来电", call.extras.getString(Notification.EXTRA_TEXT))
        // it opens the app where a tap on it or the full screen would
        assertEquals(LauncherActivity::class.java.name, shadowOf(call.fullScreenIntent).savedIntent.component!!.className)
        // a notification message of that type replaces it (one tag and id for the kind)
        deliver(MobPushMessageReceiver.NOTIFY_MESSAGE, "99", "视频来电未接听")
        // single() after a second delivery proves the notify message replaced the earlier
        // notification rather than adding one.
        assertEquals("视频来电未接听", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aTappedMobPushNotificationOpensTheLauncherOnTheScreenItNames() {
        Start.pointAtThisMachine()
        // Marks the privacy prompt as already answered so the launcher goes on to the push; the
        // @After method sets it back for later tests.
        FengSettings.setShowPrivacyPolicy(false)
        // the SDK's notification opens the launcher with the message, whose intent_uri names the screen
        val uri = Intent(app, AuthListActivity::class.java).toUri(Intent.URI_INTENT_SCHEME)
        // Gson builds the MobPushNotifyMessage from JSON so extrasMap is filled the same way as a
        // message from the SDK, with intent_uri as an intent: string naming the component.
        val message = Gson().fromJson(JSONObject(mapOf("title" to "认证结果", "extrasMap" to mapOf("intent_uri" to uri))).toString(),
            MobPushNotifyMessage::class.java)
        // setup() runs the launcher through create, start and resume with the message in the "msg"
        // extra.
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(app, LauncherActivity::class.java).putExtra("msg", message)).setup()
        Start.idle()
        // (a first start shows the intro after them)
        assertEquals(listOf(MainActivity::class.java.name, AuthListActivity::class.java.name), startedActivities().map { it.component!!.className }.take(2))
    }

    @Test
    fun aPushWhoseIntentUriNamesAnotherAppsScreenOpensOnlyTheMainScreen() {
        Start.pointAtThisMachine()
        FengSettings.setShowPrivacyPolicy(false)
        // The intent names a component in another package; the asserts below require that nothing
        // from that package is started.
        val uri = Intent().setClassName("com.example.other", "com.example.other.Screen").toUri(Intent.URI_INTENT_SCHEME)
        val extras = mapOf("type" to "0", "intent_uri" to uri)
        val message = Gson().fromJson(JSONObject(mapOf("title" to "x", "extrasMap" to extras)).toString(), MobPushNotifyMessage::class.java)
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(app, LauncherActivity::class.java).putExtra("msg", message)).setup()
        Start.idle()
        // the receiver that the launcher then hands the push to opens none either
        NotificationReceiver().onReceive(app, NotificationReceiver.newIntent(app, JSONObject(extras).toString()))
        val started = startedActivities()
        // started.toString() is the failure message, so a failing assert prints every intent that
        // was started.
        assertTrue(started.toString(), started.any { it.component?.className == MainActivity::class.java.name })
        assertTrue(started.toString(), started.none { it.component?.packageName == "com.example.other" })
    }

    @Test
    fun inTheForegroundALiveInvitationPushAlsoShowsItsDialog() {
        Robolectric.buildActivity(MoreActivity::class.java).setup()
        // The dialog service is created before the push arrives so it is already running when
        // MyPushIntentService hands on the type 14 invitation.
        Robolectric.buildService(PushShowDialogService::class.java).create()
        val body = """{"body":{"title":"直播邀请","text":"主播邀请您观看"},"extra":{"type":"14","seeWindowID":"3"}}"""
        Robolectric.buildService(MyPushIntentService::class.java, Intent().putExtra("body", body)).create().startCommand(0, 1)
        Start.idle()

        // getLatestDialog() returns the dialog shown last; the cast fails if the dialog was not
        // built as a MaterialDialog.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        // texts() gathers the text of every TextView under the dialog's decor view, so the push
        // text may appear anywhere in its layout.
        assertTrue("主播邀请您观看" in dialog.window!!.decorView.texts())
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun theReceiverDropsBodiesWithoutTypeAndFollowsAnIntentUri() {
        // A body with no type and a body that is not JSON must both be dropped without starting
        // anything or throwing.
        NotificationReceiver().onReceive(app, NotificationReceiver.newIntent(app, """{"title":"x"}"""))
        NotificationReceiver().onReceive(app, NotificationReceiver.newIntent(app, "not json"))
        assertTrue(startedActivities().isEmpty())

        // URI_INTENT_SCHEME turns the explicit intent into a string that the receiver can parse
        // back to the same component.
        val uri = Intent(app, AuthListActivity::class.java).toUri(Intent.URI_INTENT_SCHEME)
        NotificationReceiver().onReceive(app, NotificationReceiver.newIntent(app, JSONObject(mapOf("type" to "41", "intent_uri" to uri)).toString()))
        assertEquals(listOf(MainActivity::class.java.name, AuthListActivity::class.java.name), startedActivities().map { it.component!!.className })
    }

    @Test
    fun aLinkPushOpensItsUrlOverTheMainScreen() {
        NotificationReceiver().onReceive(app, NotificationReceiver.newIntent(app,
            JSONObject(mapOf("type" to "40", "jumpUrl" to "https://farmsite.example/news/12")).toString()))
        val started = startedActivities()
        // Exactly two starts: the main screen first, then a VIEW intent carrying the push's
        // jumpUrl as its data.
        assertEquals(2, started.size)
        assertEquals(MainActivity::class.java.name, started[0].component!!.className)
        assertEquals(Intent.ACTION_VIEW, started[1].action)
        assertEquals("https://farmsite.example/news/12", started[1].dataString)
    }

    @Test
    fun anOrderPushOpensTheBuyersOrTheSellersDetailOfTheOrderItNames() {
        // Signed-in user 7 who owns merchant 5; each reply below is matched against these two ids.
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        // The receiver passes the body on by starting PushToAnyService; nextStartedService takes
        // that intent from the queue and the service is built with it, so each push consumes its
        // own start.
        fun push(body: String): ServiceController<PushToAnyService> {
            NotificationReceiver().onReceive(app, NotificationReceiver.newIntent(app, body))
            return Robolectric.buildService(PushToAnyService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        }
        // an order number is looked up as it is: the user's own order opens its buyer's detail over the main screen
        backend("/app/goodsHome/getShoppingOrderDetailsByOrderNo.do" to """{"result":"success","content":{"userID":7,"merchantID":2}}""").let { backend ->
            val service = push("""{"type":"29","orderNo":"SO-9","buyerOrSeller":"0"}""")
            // peekNextStartedActivity() leaves the queue untouched, so startedActivities() below
            // still sees every start.
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            // The order number must go out unchanged as the orderNo query parameter of a GET.
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/goodsHome/getShoppingOrderDetailsByOrderNo.do?orderNo=SO-9") })
            assertEquals(listOf(MainActivity::class.java.name, BuyerOrderDetailActivity::class.java.name), startedActivities().map { it.component!!.className })
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
        }
        // without one, the merged order is looked up on the side that the push names: the shop's order opens the seller's detail
        backend("/app/goodsHome/findOrderDetailByMergeOrderNo.do" to """{"result":"success","content":{"userID":8,"merchantID":5}}""").let { backend ->
            push("""{"type":"30","mergeOrderNo":"MO-3","buyerOrSeller":"1"}""")
            waitFor { shadowOf(app).peekNextStartedActivity() != null }
            // The merged lookup must carry the side named by the push (buyerOrSeller=1) and the
            // merged order number.
            assertTrue(backend.requests.toString(), backend.requests.any { "findOrderDetailByMergeOrderNo.do" in it && "buyerOrSeller=1" in it && "MO-3" in it })
            assertEquals(SellerOrderDetailActivity::class.java.name, startedActivities().last().component!!.className)
        }
        // an order of neither side opens nothing
        backend("/app/goodsHome/getShoppingOrderDetailsByOrderNo.do" to """{"result":"success","content":{"userID":8,"merchantID":2}}""").let {
            // Reply owner userID 8 is not user 7 and merchantID 2 is not merchant 5, so neither
            // detail opens: the service shows the toast and stops itself.
            val service = push("""{"type":"29","orderNo":"SO-10","buyerOrSeller":"0"}""")
            waitFor { ShadowToast.getTextOfLatestToast() == "订单无效" }
            assertTrue(startedActivities().isEmpty())
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
        }
    }

    @Test
    fun aRefusedReplyMakesTheTimServiceShowTheLogoutNoticeAndDialog() {
        // The stored token must come back as the token query parameter of the status check below.
        TokenUtil.setToken("token-3")
        backend("/app/user/getGrabInfoByLastToken.do" to """{"result":"success","content":"您的账号于09:30在另一台手机登录"}""").let { backend ->
            val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            Robolectric.buildService(TIMService::class.java).create()
            // the app's client hands each reply to this check: a refused one sends the check of the sign-in status
            """{"result":"fail","error":"无权访问"}""".checkAndSendLogoutStatusForApiResponse()
            // The check runs asynchronously; it is done once the logout service has been started.
            waitFor { shadowOf(app).peekNextStartedService() != null }
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/user/getGrabInfoByLastToken.do?token=token-3") })

            // nextStartedService consumes the intent, which is then used to build and start the
            // real service.
            val logout = shadowOf(app).nextStartedService
            assertEquals(LogoutForegroundService::class.java.name, logout.component!!.className)
            // The notice is posted as the service's foreground notification, and its text is the
            // content of the backend's reply.
            val service = Robolectric.buildService(LogoutForegroundService::class.java, logout).create().startCommand(0, 1)
            val notice = shadowOf(service.get()).lastForegroundNotification
            assertEquals("账号下线通知", notice.extras.getString(Notification.EXTRA_TITLE))
            assertEquals("您的账号于09:30在另一台手机登录", notice.extras.getString(Notification.EXTRA_TEXT))
            Start.idle()
            // The dialog is found by its tag in the MoreActivity on screen, with the same reply
            // text in its "args_content" argument.
            val dialog = screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") as LogoutDialogFragment
            assertEquals("您的账号于09:30在另一台手机登录", dialog.requireArguments().getString("args_content"))
            // a new sign-in ends the notice
            EventBus.getDefault().post(FirstEvent("LOGIN_STATUS"))
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
        }
    }

    /**
     * Builds the start intent for room 12 with its stream address; the same intent is used for the
     * refused start and the allowed one.
     */
    @Test
    fun theMonitorsFloatingWindowPlaysItsStreamAndATapReopensTheRoom() {
        val start = FloatWindowService.newIntent(app, 12, "http://localhost:9/live/12.flv", true)
        // without leave to draw over other apps nothing shows
        val refused = Robolectric.buildService(FloatWindowService::class.java, start).create().startCommand(0, 1)
        assertTrue(shadowOf(refused.get()).isStoppedBySelf)
        assertTrue(windows().isEmpty())

        // With the permission granted, a second service built from the same intent adds exactly
        // one window.
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(FloatWindowService::class.java, start).create().startCommand(0, 1)
        val window = windows().single()
        // A click on the window opens the monitor room and stops the service; the window stays
        // until the service is destroyed.
        window.performClick()
        val room = shadowOf(app).nextStartedActivity
        assertEquals(MonitorRoomActivity::class.java.name, room.component!!.className)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        // destroy() runs onDestroy, which must remove the window that was added.
        service.destroy()
        assertTrue(windows().isEmpty())
    }

    @Test
    fun theGroupBuyingWindowFloatsItsCameraAndItsJumpReopensTheWindow() {
        // intentThere starts the service itself; its intent is taken from the application's queue
        // of started services on the next line.
        VideoWindowManagerService.intentThere(app, 7, 5, "http://localhost:9/live/7.flv", 3, false)
        val service = Robolectric.buildService(VideoWindowManagerService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val window = windows().single()
        // Of the two video views in the window, only the one with id ijk_video is visible for
        // these arguments.
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.ijk_video)!!.visibility)
        assertEquals(View.GONE, window.findViewById<View>(R.id.ijk_video_anchor)!!.visibility)

        // The jump button opens the video screen for id 7, given as the first id to intentThere,
        // and the service stops itself.
        window.findViewById<View>(R.id.iview_jump_video)!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DingchuangVideoPlayActivity2::class.java.name, opened.component!!.className)
        assertEquals(7, opened.getIntExtra(DingchuangVideoPlayActivity2.KEYID, 0))
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertTrue(windows().isEmpty())
    }

    @Test
    fun theFileProviderHandsAFileToAnotherAppThatReadsItBack() {
        val file = File(app.cacheDir, "share.txt").apply { writeText("稻田水位 12cm") }
        val uri = file.toFileUri()
        // The authority and the cache path segment come from the app's file provider setup; a file
        // under cacheDir maps to cache/<name>.
        assertEquals("content://com.alrezo.tornado.fileProvider/cache/share.txt", uri.toString())
        assertEquals("稻田水位 12cm", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    /**
     * A share record carries either an intent, which is opened directly, or only a type and
     * merchant, which open the shop.
     */
    @Test
    fun aDeepLinksQrCodeOpensWhatItsShareRecordNames() {
        // The link's s parameter is the key in URL-safe Base64 without padding or line breaks; the
        // request checked below must carry the decoded key.
        val key = Base64.encodeToString("qr-1".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // The reply nests the share record as Base64 of its JSON text inside content.content, so
        // the app must decode it before reading type, merchantID and intentUri.
        fun shareReply(share: Map<String, Any>) = """{"result":"success","content":{"content":"${
            Base64.encodeToString(JSONObject(share).toString().toByteArray(), Base64.NO_WRAP)}"}}"""
        val intentUri = Intent(app, AuthListActivity::class.java).toUri(Intent.URI_INTENT_SCHEME)
        // The link reaches UrlToAnyActivity as its jump-URL extra, not as intent data.
        val link = Intent(app, UrlToAnyActivity::class.java).putExtra(UrlToAnyActivity.EXTRA_JUMP_URL, "https://farmsite.example/s?s=$key")

        // a share record that carries an intent opens that intent
        backend("/app/qrCode/getQRCode.do" to shareReply(mapOf("type" to 3, "merchantID" to 7, "intentUri" to intentUri))).let { backend ->
            val screen = Robolectric.buildActivity(UrlToAnyActivity::class.java, link).setup().get()
            // The activity starts the next screen from itself, so the activity's shadow is checked
            // rather than the application's.
            waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            assertEquals(AuthListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/qrCode/getQRCode.do?qrCodeKeyId=qr-1") })
        }
        // without one, a shop's record opens the shop over the main screen
        backend("/app/qrCode/getQRCode.do" to shareReply(mapOf("type" to 3, "merchantID" to 7))).let {
            val screen = Robolectric.buildActivity(UrlToAnyActivity::class.java, link).setup().get()
            waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            val shop = shadowOf(screen).nextStartedActivity
            assertEquals(ShopDetailsMergeActivity::class.java.name, shop.component!!.className)
        }
    }

    @Test
    fun anUploadShowsItsProgressThenSuccessInOneNotificationAndACancelRemovesIt() {
        // The grant lets the service post notifications at all; without it none would be shown.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val file = File("farm-photo.jpg")
        // Progress 40 with no cancel starts the service with an intent; the title shows the
        // percentage and the text shows the file's name.
        UploadFileService.updateNotify(file, 40, false, "")
        val service = Robolectric.buildService(UploadFileService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val shown = notifications.allNotifications.single()
        assertEquals("上传文件(40%)", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("上传文件：farm-photo.jpg", shown.extras.getString(Notification.EXTRA_TEXT))

        UploadFileService.updateNotify(file, 100, false, "")
        // withIntent reuses the same running service, each time with the newly queued intent and a
        // new start id (2, then 3), as repeated starts would.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals("上传文件成功", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))

        UploadFileService.updateNotify(file, 100, true, "")
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 3)
        assertTrue(notifications.allNotifications.isEmpty())
        // once nothing shows, a further cancel starts nothing
        UploadFileService.updateNotify(file, -1, true, "")
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun theCastServiceReportsItsSearchForTvsToItsListeners() {
        // get() returns the created service so its listener methods can be called directly.
        val service = Robolectric.buildService(CastTvService::class.java).create().get()
        var found: List<LelinkServiceInfo>? = null
        service.addBrowseListener(object : CastTvService.BrowseListener() {
            override fun onBrowse(i: Int, list: List<LelinkServiceInfo>) {
                found = list
            }
        })
        // found is checked right after startBrowse() with no idling, so the listener is called
        // during this call.
        service.startBrowse()
        // the cast SDK is a stand-in with no TVs: the search ends with an empty list
        assertNotNull(found)
        assertTrue(found!!.isEmpty())
    }

    @Test
    fun theAlipayEntryOfThePayDialogMeetsAnUnpaidAnswer() {
        // A fail reply with status 402 and the error text that must come back as the toast.
        backend("/app/orderPay/orderPay.do" to """{"result":"fail","status":402,"error":"未支付","errCode":402}""").let { backend ->
            val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            // showNow() adds the dialog synchronously under the tag "pay", so it can be found
            // straight after.
            PayDialogFragment.newInstance(1, 12.5, null, "M-1").showNow(screen.supportFragmentManager, "pay")
            Start.idle()
            val dialog = screen.supportFragmentManager.findFragmentByTag("pay") as PayDialogFragment
            val view = dialog.requireView()
            // The view linear_layout_zfb_layout is clicked first so that the payment below goes
            // through that entry.
            view.findViewById<View>(R.id.linear_layout_zfb_layout)!!.performClick()
            view.findViewById<View>(R.id.button_pay)!!.performClick()
            // The toast with the reply's error text marks that the reply has been handled.
            waitFor { ShadowToast.getTextOfLatestToast() == "未支付" }

            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /app/orderPay/orderPay.do") && "M-1" in it })
            val pay = view.findViewById<TextView>(R.id.button_pay)!!
            // After the failure, the pay button shows its normal text and is enabled again.
            assertEquals("确认支付", pay.text.toString())
            assertTrue(pay.isEnabled)
        }
    }

    @Test
    fun draftsAreWrittenAndReadBackUntilSent() {
        val drafts = database.xcDraftQueries
        val text = EinsteinContentListModel.ContentBean.XcAddressModelsBean(type = 1, text = "今天的稻田")
        // executeAsOne() returns the inserted row; its id is used below to mark the draft.
        val draft = drafts.insertDraft("2026-12-13 10:00:00", 9, listOf(text)).executeAsOne()
        // draft_json comes back as the same list of beans; selectAll filters by the second insert
        // argument, so 10 finds nothing.
        assertEquals(listOf(text), drafts.selectAll(9).executeAsList().single().draft_json)
        assertTrue(drafts.selectAll(10).executeAsList().isEmpty())
        // a sent draft is no longer listed
        drafts.updateDraftValid(0, draft.id)
        assertTrue(drafts.selectAll(9).executeAsList().isEmpty())
    }

    @Test
    fun theSpecificationSheetKeepsTheChosenSpecificationAndQuantityForItsNextOpening() {
        // An unfinished JSON object shared by both specifications; each entry below closes it with
        // its own id, description, inventory and moq.
        val spec = """{"goodsID":11,"commodityDetailsKeyID":5,"unit":"box","price":12.5,"saleType":1,"valid":1"""
        val model = Gson().fromJson("""{"content":{"merchantModel":{"merchantID":3,"shopName":"Orchard shop"},
            "commodityDetailsModel":{"commodityDetailsKeyID":5,"goodsName":"Red apples","goodsImg":"","minPrice":12.5,
            "goodsSaleTypeList":[{"saleType":1,"goodsID":11,"unit":"kg","goodsStock":50,"multiSpecification":[
            $spec,"goodsMultiSpecificationKeyID":101,"specificationDescribe":"5 kg box","inventory":40,"moq":1},
            $spec,"goodsMultiSpecificationKeyID":102,"specificationDescribe":"10 kg box","inventory":10,"moq":2}]}]}}}""",
            CommodityContentGroupModel::class.java)
        val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // Each call shows a new sheet under the tag "spec", idles so it can settle, and returns
        // its root view.
        fun open(): View = SelectSpecificationDialogFragment.newInstance(model, 1, 0, true, false, null)
            .also { it.showNow(screen.supportFragmentManager, "spec"); Start.idle() }.requireView()
        val records = AppDatabase.getInstance(app).goodsSelectionRecordDao()
        // Volume of the stored record for a specification id; any failure of the lookup, as when
        // nothing is stored yet, gives null.
        fun stored(specification: Int) = runCatching { records.getBySpecificationIdSingle(specification).blockingGet().volume }.getOrNull()

        // choosing the second specification stores it at its least order, and "+" stores one more
        val sheet = open()
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view_specification)!!
        // The list binds its rows later, so the second row is awaited before it is clicked.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val number = sheet.findViewById<TextView>(R.id.text_view_number)!!
        // Specification 102 has moq 2, so choosing it stores 2 and shows 2; one press of "+" then
        // stores 3.
        waitFor { stored(102) == 2 && number.text.toString() == "2" }
        sheet.findViewById<View>(R.id.text_view_add)!!.performClick()
        waitFor { stored(102) == 3 }
        (screen.supportFragmentManager.findFragmentByTag("spec") as SelectSpecificationDialogFragment).dismissNow()

        // the next opening reads the choice back
        val again = open().findViewById<TextView>(R.id.text_view_number)!!
        waitFor { again.text.toString() == "3" }
    }

    /** The views that services put on the screen as windows of their own. */
    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    /**
     * Collects, depth first, the text of every TextView under this view; views that are neither a
     * group nor a TextView add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The activities started from the application, in the order of their start. */
    private fun startedActivities(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

    /**
     * One backend on this machine for the whole class (the older Retrofit service keeps the first address it is
     * built with), answering with [replies]; each test points the app's backend setting at it again.
     */
    private fun backend(vararg replies: Pair<String, String>): LocalBackend {
        // replies is the same map the LocalBackend was built with, so replacing its entries
        // changes what the running backend answers.
        Companion.replies.clear()
        Companion.replies.putAll(replies)
        // On later calls the shared backend is reused: the settings point at its saved address
        // again (buildUrlType 2 with the custom URLs) and Constants.BASE_URL is recomputed from
        // them.
        val backend = shared?.also {
            FengSettings.buildUrlType = 2
            FengSettings.buildUrlDiyUrl = "$url/app/"
            FengSettings.buildUrlDiyApiUrl = url
            Constants.BASE_URL = Constants.getBaseUrl()
        } ?: LocalBackend(Companion.replies).also { shared = it; url = FengSettings.buildUrlDiyApiUrl }
        // Cleared so that each test's asserts see only the requests it caused.
        backend.requests.clear()
        return backend
    }

    /**
     * Class-level state, so one backend and its address outlive each test instance.
     */
    companion object {
        private val replies = ConcurrentHashMap<String, String>()
        private var shared: LocalBackend? = null
        private var url: String? = null
    }

    /**
     * Polls done(); between checks it runs Start.idle() and moves the main looper 200 ms forward.
     */
    private fun waitFor(done: () -> Boolean) {
        var rounds = 0
        // done() is checked first, so a condition that already holds costs no rounds; the
        // post-increment allows at most 60 rounds, about 12 s of looper time.
        while (!done() && rounds++ < 60) {
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // The last check fails the test with "waited in vain" if the condition never held.
        assertTrue("waited in vain", done())
    }
}
