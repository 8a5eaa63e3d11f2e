/*
 * Drives the farm-camera screens in Robolectric against canned server replies. Each test stores
 * JSON bodies by request path in LiveBackend.replies, launches an activity and waits until the
 * expected text is on screen. It then taps views and checks the started intent, the request that
 * LiveBackend.sent reports for a path, toasts, dialogs or settings. The shared ROOM reply and the
 * view, text and semantics walkers at the bottom are reused across tests. FengSettings.isLogin is
 * global state, so every test that signs in puts it back to false in a finally block.
 */
package com.alrezo.tornado.live

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.alrezo.tornado.start.Start
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior
import java.time.Duration
import kotlin.math.abs
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.live.LiveBackend.context
import com.alrezo.tornado.live.LiveBackend.launch
import com.alrezo.tornado.live.LiveBackend.replies
import com.alrezo.tornado.live.LiveBackend.sent
import com.alrezo.tornado.live.LiveBackend.texts
import com.alrezo.tornado.live.LiveBackend.waitFor
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.service.CastTvService
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.monitor.MonitorActivity
import com.alrezo.tornado.uiv2.monitor.common.CastMonitorActivity
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alrezo.tornado.utils.FengSettings
import com.rename.materialdialogs.DialogAction
import com.rename.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Farm cameras: the camera screen with its list of viewing windows, a window's room page and the cast monitor. */
@RunWith(RobolectricTestRunner::class)
class FarmCameraTest {

    /**
     * Holds the room reply shared by the room-page tests; keyID 7 matches the id those tests pass
     * to MonitorRoomActivity.newIntent, and its latitude 32.04 and longitude 118.78 feed the map
     * test.
     */
    private companion object {
        const val ROOM =
            """{"result":"success","content":{"keyID":7,"merchantID":5,"dingChuangName":"Hillside orchard room","dingChuangImg":"room7.png","liveStatus":0,"address":"Hillside Road 3","longitude":118.78,"latitude":32.04,"merchantInfo":{"merchantID":5,"shopName":"Hillside Farm","authList":""},"monitorList":[]}}"""
    }

    /**
     * Runs before every test, so each one starts from LiveBackend.pointAppHere() before filling
     * replies for the paths it needs.
     */
    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    @Test
    fun cameraScreenOpensWithItsLogoAndListsTheWindows() {
        // Two windows come back; only the first, keyID 11, is tapped below, so the second only
        // proves the list takes more than one row.
        replies["/app/eduDingChuang/search.do"] =
            """{"result":"success","countNum":1,"content":[{"keyID":11,"merchantID":5,"dingChuangName":"Hillside orchard window","viewNum":37,"liveStatus":1},{"keyID":12,"merchantID":6,"dingChuangName":"River tea terraces","viewNum":12,"liveStatus":0}]}"""
        // The screen also asks for goods types and banners; both get an empty but successful list,
        // so the only window content on screen comes from the search reply.
        for (empty in listOf("/app/merchant/getGoodsTypeList.do", "/app/adv/getAdv.do")) replies[empty] = """{"result":"success","content":[]}"""
        val activity = launch(MonitorActivity.newIntent(context()))
        waitFor { texts(activity).contains("Hillside orchard window") }
        // Checks the request as well as the result: the search the screen sent must carry
        // sort=viewNum.
        assertTrue(LiveBackend.sent("/app/eduDingChuang/search.do").contains("sort=viewNum"))

        // a tap on a window's name is a tap on its row, which opens the window's room
        val name = views(activity.window.decorView).first { it is TextView && it.text == "Hillside orchard window" }
        // Climbs from the TextView through its parents and clicks the first one that has a click
        // listener; first() throws if none has one, which fails the test.
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val room = shadowOf(activity).nextStartedActivity
        assertEquals(MonitorRoomActivity::class.java.name, room.component!!.className)
        // The extra carries the window's keyID 11, not its merchantID 5, so the room opened is the
        // tapped window's.
        assertEquals(11, room.getIntExtra(MonitorRoomActivity.SEE_WINDOW_KEY_ID, 0))
    }

    @Test
    fun theCameraScreenMadeAgainAfterATurnStillReachesThePageItShows() {
        replies["/app/eduDingChuang/search.do"] =
            """{"result":"success","countNum":1,"content":[{"keyID":11,"merchantID":5,"dingChuangName":"Hillside orchard window","viewNum":37,"liveStatus":1}]}"""
        for (empty in listOf("/app/merchant/getGoodsTypeList.do", "/app/adv/getAdv.do")) replies[empty] = """{"result":"success","content":[]}"""
        // Built with buildActivity rather than launch so the controller can recreate the same
        // activity later.
        val controller = Robolectric.buildActivity(MonitorActivity::class.java, MonitorActivity.newIntent(context())).setup()
        waitFor { texts(controller.get()).contains("Hillside orchard window") }
        // turned: the system makes the screen and its two pages again
        controller.recreate()
        Start.idle()
        // After recreate, controller.get() returns the new instance, so the wait reads texts from
        // the rebuilt screen and not the destroyed one.
        waitFor { texts(controller.get()).contains("Hillside orchard window") }
        // back-to-top scrolls the page shown (it threw on a page that was never added)
        controller.get().findViewById<View>(R.id.float_action_button_back_top)!!.performClick()
        Start.idle()
        assertTrue(texts(controller.get()).contains("Hillside orchard window"))
    }

    @Test
    fun theRoomsAddressOpensAMapAtTheFarm() {
        // ROOM carries latitude 32.04 and longitude 118.78, which the address row should turn into
        // a map intent.
        replies["/app/eduDingChuang/getDingChuang.do"] = ROOM
        val activity = launch(MonitorRoomActivity.newIntent(context(), 7))
        waitFor { texts(activity).contains("Hillside orchard room") }
        activity.findViewById<View>(R.id.linearLayoutAddress)!!.performClick()
        // Read from the application context's shadow, where this intent is recorded, rather than
        // the activity's.
        val map = shadowOf(context()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // Latitude comes before longitude: with latitude 32.04 and longitude 118.78 the URI starts
        // geo:32.04,118.78, and q carries the room's address text.
        assertEquals("geo:32.04,118.78?q=Hillside Road 3", map.data.toString())
    }

    @Test
    fun theSecondFloorSlidesInWithTheFarmsArticlesAndBackTakesTheViewerDown() {
        replies["/app/eduDingChuang/getDingChuang.do"] = ROOM
        // The room page also asks the search path; an empty success answers it.
        replies["/app/eduDingChuang/search.do"] = """{"result":"success","content":[]}"""
        replies["/app/eduDingChuang/nostalgiaArticles.do"] =
            """{"result":"success","content":{"stairBg":"","roomInfo":[],"articles":[{"keyID":41,"title":"Pruning the east greenhouse peaches"}]}}"""
        val activity = launch(MonitorRoomActivity.newIntent(context(), 7)) as FragmentActivity
        waitFor { texts(activity).contains("Hillside orchard room") }
        val floor = activity.findViewById<View>(R.id.frameLayoutTwoFloor)!!
        // The floor's slide is driven by the SecondFloorBehavior set on its CoordinatorLayout
        // params, and that behavior's state is what the waits below poll.
        val behavior = (floor.layoutParams as CoordinatorLayout.LayoutParams).behavior as SecondFloorBehavior
        // the second floor waits above the room
        assertTrue(floor.translationY < 0)

        activity.findViewById<View>(R.id.imageViewSecondFloor)!!.performClick()
        // Waits for state 4, the value the test pairs with the floor resting at translationY 0;
        // passTime moves the looper clock so the slide animation can finish.
        passTime { behavior.state == 4 }
        assertEquals(0f, floor.translationY)
        // The articles request is sent for the room's keyID 7.
        assertTrue(sent("/app/eduDingChuang/nostalgiaArticles.do").contains("keyID=7"))
        passTime { texts(activity).contains("Pruning the east greenhouse peaches") }

        // back leaves the second floor, not the room
        activity.onBackPressedDispatcher.onBackPressed()
        // State 0 is the value paired here with the floor back above the room at a negative
        // translationY.
        passTime { behavior.state == 0 }
        assertTrue(floor.translationY < 0)
        // Back was taken by the floor, so the activity keeps running.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun roomPageMutesRefusesAMiniLiveWithoutStreamAsksSignInAndOpensTheShop() {
        // One camera with an rtmp URL but liveStatus 0: the room has a camera yet is not live,
        // which is the case the mini-window tap checks.
        replies["/app/eduDingChuang/getDingChuang.do"] =
            """{"result":"success","content":{"keyID":7,"merchantID":5,"dingChuangName":"Hillside orchard room","liveStatus":0,"merchantInfo":{"merchantID":5,"shopName":"Hillside Farm","authList":""},"monitorList":[{"monitoringManageKeyID":31,"merchantID":5,"seeWindowKeyID":7,"monitoringName":"Greenhouse east camera","monitoringURL":"rtmp://localhost/live/31","monitoringState":1}]}}"""
        // Signed out before launch, so the follow and cart taps below take the sign-in path.
        FengSettings.isLogin = false
        val activity = launch(MonitorRoomActivity.newIntent(context(), 7))
        waitFor { texts(activity).contains("Hillside orchard room") }
        assertTrue(sent("/app/eduDingChuang/getDingChuang.do").contains("keyID=7"))

        // mute flips the room's sound setting, and a second tap gives the sound back
        val muted = FengSettings.suYuanMonitorMute.value
        // Compared against the value read just before rather than a fixed one, so the check holds
        // whatever a previous test left in the setting.
        activity.findViewById<View>(R.id.image_view_mute)!!.performClick()
        assertNotEquals(muted, FengSettings.suYuanMonitorMute.value)
        activity.findViewById<View>(R.id.image_view_mute)!!.performClick()
        assertEquals(muted, FengSettings.suYuanMonitorMute.value)

        // the room is not live: the mini window has no stream to show
        activity.findViewById<View>(R.id.image_view_small_video)!!.performClick()
        assertEquals("暂无直播", ShadowToast.getTextOfLatestToast())

        // follow and cart ask a signed-out viewer to sign in first
        activity.findViewById<View>(R.id.relative_layout_follow)!!.performClick()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity removes the intent it returns, so the cart check below sees only the
        // cart tap's intent.
        assertEquals(LoginV2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.imageViewEnterCart)!!.performClick()
        assertEquals(LoginV2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the owner's row opens the merchant's shop
        activity.findViewById<View>(R.id.linear_layout_user_info)!!.performClick()
        val shop = shadowOf(activity).nextStartedActivity
        assertEquals(ShopDetailsMergeActivity::class.java.name, shop.component!!.className)

    }

    @Test
    fun aSignedInViewerFollowsTheRoomWithItsStateAndGetsTheNewOne() {
        replies["/app/eduDingChuang/getDingChuang.do"] =
            """{"result":"success","content":{"keyID":7,"merchantID":5,"dingChuangName":"Hillside orchard room","liveStatus":0,"merchantInfo":{"merchantID":5,"shopName":"Hillside Farm","authList":""},"monitorList":[]}}"""
        // the room is not followed yet; a follow sends that state and gets the new one
        replies["/app/eduDingChuang/followSuyuanRoom.do"] = """{"result":"success","content":"0","extraOne":"37"}"""
        FengSettings.isLogin = true
        // isLogin is global; the finally puts it back to false even when an assertion fails, so
        // later tests start signed out.
        try {
            val activity = launch(MonitorRoomActivity.newIntent(context(), 7))
            // Loading the room already asks for the follow state with delFlag=-1; the wait needs
            // both the title and that request so that the tap below starts from the loaded state.
            waitFor { texts(activity).contains("Hillside orchard room") && LiveBackend.requests.any { "followSuyuanRoom.do?dingChuangID=7&delFlag=-1" in it } }
            // Swapped before the tap, so the tap's reply has content 1 and extraOne 38 while the
            // load's reply had content 0.
            replies["/app/eduDingChuang/followSuyuanRoom.do"] = """{"result":"success","content":"1","extraOne":"38"}"""
            activity.findViewById<View>(R.id.relative_layout_follow)!!.performClick()
            val room = ViewModelProvider(activity as FragmentActivity)[MonitorRoomFragment.MyViewModel::class.java]
            // Trace: the load got content 0, so the tap sends delFlag=0, and the tap's reply
            // content 1 becomes localFollowState 1 in the fragment's view model, read here through
            // ViewModelProvider on the activity.
            waitFor { LiveBackend.requests.any { "followSuyuanRoom.do?dingChuangID=7&delFlag=0" in it } && room.contentModel.value!!.localFollowState == 1 }
        } finally {
            FengSettings.isLogin = false
        }
    }

    /** The class's one Compose test (the share sheet is Compose): a second in one JVM hangs. */
    @Test
    fun theSharedRoomsPosterTakesItsCodeFromTheServerAndShowsTheRoom() {
        replies["/app/eduDingChuang/getDingChuang.do"] = ROOM
        // The QR code service answers with the number 88.
        replies["/app/qrCode/generateQRCode.do"] = """{"result":"success","content":88}"""
        FengSettings.isLogin = true
        try {
            val activity = launch(MonitorRoomActivity.newIntent(context(), 7)) as FragmentActivity
            waitFor { texts(activity).contains("Hillside orchard room") }
            activity.findViewById<View>(R.id.relativeLayoutShare)!!.performClick()
            Start.idle()
            // Collects the semantics nodes of every dialog window the activity shows; the share
            // sheet is Compose, so its buttons are found as nodes and not as TextViews.
            val nodes = Start.dialogsOf(activity).flatMap { semanticsOf(it.window!!.decorView) }
            // Returns the first node whose Text property has an entry equal to text; first()
            // throws when there is none, so the bare named call below asserts that the sheet's
            // title is shown.
            fun named(text: String) = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            named("分享智慧农业房间")
            // a platform is the round button above its name
            val label = named("生成海报").boundsInWindow
            // Picks the platform's button: among clickable nodes whose bottom is at or above the
            // label's top and whose horizontal centre is within 1 px of the label's, maxBy on
            // bottom takes the lowest one, just above the label, and its OnClick action is invoked
            // directly.
            nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom <= label.top &&
                abs(it.boundsInWindow.center.x - label.center.x) < 1f }.maxBy { it.boundsInWindow.bottom }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // single() fails unless exactly one MonitorRoomFragment is attached; the poster dialog
            // is then looked up in that fragment's child manager.
            val room = activity.supportFragmentManager.fragments.filterIsInstance<MonitorRoomFragment>().single()
            waitFor { room.childFragmentManager.findFragmentByTag("shareRoomDialogFragment") != null }
            // The code request goes out as a POST.
            assertTrue(sent("/app/qrCode/generateQRCode.do").startsWith("POST"))
            val poster = room.childFragmentManager.findFragmentByTag("shareRoomDialogFragment") as DialogFragment
            Start.idle()
            // textsOf reads every TextView of the poster dialog, whether shown or not.
            assertTrue(textsOf(poster.requireDialog()).contains("Hillside orchard room"))
        } finally {
            FengSettings.isLogin = false
        }
    }

    @Test
    fun theSharedRoomsLinkIsCopiedWithItsCodeFromTheServer() {
        replies["/app/eduDingChuang/getDingChuang.do"] = ROOM
        replies["/app/qrCode/generateQRCode.do"] = """{"result":"success","content":88}"""
        FengSettings.isLogin = true
        try {
            val activity = launch(MonitorRoomActivity.newIntent(context(), 7)) as FragmentActivity
            waitFor { texts(activity).contains("Hillside orchard room") }
            activity.findViewById<View>(R.id.relativeLayoutShare)!!.performClick()
            Start.idle()
            val nodes = Start.dialogsOf(activity).flatMap { semanticsOf(it.window!!.decorView) }
            // the platform is the round button above its name
            val label = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "复制分享链接" } }.boundsInWindow
            nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom <= label.top &&
                abs(it.boundsInWindow.center.x - label.center.x) < 1f }.maxBy { it.boundsInWindow.bottom }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The copy is confirmed by a toast; waiting for it makes sure the clipboard has been
            // written before it is read.
            waitFor { ShadowToast.getTextOfLatestToast() == "复制成功" }
            val clip = context().getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            // The link ends with the server's code 88 passed through Base64Util.encodeData, so the
            // copied text depends on the QR reply and not on the room's keyID 7.
            assertEquals("https://share.example/t.html?s=" + com.alrezo.tornado.utils.Base64Util.encodeData("88"), clip)
        } finally {
            FengSettings.isLogin = false
        }
    }

    @Test
    fun castMonitorWithoutALinkSaysSoAndItsExitClosesTheScreen() {
        // the cast page binds the app's cast service, as Android would hand it its binder
        val service = Robolectric.buildService(CastTvService::class.java).create().get()
        // A real CastTvService created through Robolectric; its onBind result is registered so
        // that binding to its component hands back that binder.
        shadowOf(context()).setComponentNameAndServiceForBindService(
            ComponentName(context(), CastTvService::class.java), service.onBind(Intent()))
        // An empty link is the case under test.
        val activity = launch(CastMonitorActivity.newIntent(context(), ""))
        // single() fails unless exactly one MaterialDialog is showing.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().single()
        assertTrue(textsOf(dialog).contains("连接无效，请检查后再投屏"))
        // Confirming the dialog finishes the cast screen.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(activity.isFinishing)
    }

    /** Lets the main looper's clock run (the floor slides in and out in an animation) until [done]. */
    private fun passTime(done: () -> Boolean) {
        // Up to 100 rounds of Start.idle() plus 50 ms of main-looper time, about 5 s of clock at
        // most; it returns as soon as done holds, and the final assertTrue fails the test if it
        // still does not after the last round.
        repeat(100) {
            if (done()) return
            Start.idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(done())
    }

    /**
     * Finds every Compose root in the window's view tree and lists its unmerged semantics nodes
     * level by level: generateSequence starts from the root, maps each level to its children,
     * stops when takeIf yields null on an empty level, and flatten joins the levels.
     */
    private fun semanticsOf(window: View): List<SemanticsNode> = views(window).filterIsInstance<RootForTest>().flatMap { owner ->
        generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
    }

    /**
     * Pre-order walk that returns the view itself followed by all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Collects text from every TextView in the dialog window without checking visibility; a dialog
     * with no window yields an empty list.
     */
    private fun textsOf(dialog: Dialog): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        dialog.window?.decorView?.let { walk(it) }
        return out
    }
}
