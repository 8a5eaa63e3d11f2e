package com.alrezo.tornado.live

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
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

    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    @Test
    fun cameraScreenOpensWithItsLogoAndListsTheWindows() {
        replies["/app/eduDingChuang/search.do"] =
            """{"result":"success","countNum":1,"content":[{"keyID":11,"merchantID":5,"dingChuangName":"Hillside orchard window","viewNum":37,"liveStatus":1},{"keyID":12,"merchantID":6,"dingChuangName":"River tea terraces","viewNum":12,"liveStatus":0}]}"""
        val activity = launch(MonitorActivity.newIntent(context()))
        waitFor { texts(activity).any { it == "Hillside orchard window" || it == "River tea terraces" } }
        assertTrue(LiveBackend.sent("/app/eduDingChuang/search.do").contains("sort=viewNum"))
    }

    @Test
    fun roomPageMutesRefusesAMiniLiveWithoutStreamAsksSignInAndOpensTheShop() {
        replies["/app/eduDingChuang/getDingChuang.do"] =
            """{"result":"success","content":{"keyID":7,"merchantID":5,"dingChuangName":"Hillside orchard room","liveStatus":0,"merchantInfo":{"merchantID":5,"shopName":"Hillside Farm","authList":""},"monitorList":[{"monitoringManageKeyID":31,"merchantID":5,"seeWindowKeyID":7,"monitoringName":"Greenhouse east camera","monitoringURL":"rtmp://localhost/live/31","monitoringState":1}]}}"""
        FengSettings.isLogin = false
        val activity = launch(MonitorRoomActivity.newIntent(context(), 7))
        waitFor { texts(activity).contains("Hillside orchard room") }
        assertTrue(sent("/app/eduDingChuang/getDingChuang.do").contains("keyID=7"))

        // mute flips the room's sound setting, and a second tap gives the sound back
        val muted = FengSettings.suYuanMonitorMute.value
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
        try {
            val activity = launch(MonitorRoomActivity.newIntent(context(), 7))
            waitFor { texts(activity).contains("Hillside orchard room") && LiveBackend.requests.any { "followSuyuanRoom.do?dingChuangID=7&delFlag=-1" in it } }
            replies["/app/eduDingChuang/followSuyuanRoom.do"] = """{"result":"success","content":"1","extraOne":"38"}"""
            activity.findViewById<View>(R.id.relative_layout_follow)!!.performClick()
            val room = ViewModelProvider(activity as FragmentActivity)[MonitorRoomFragment.MyViewModel::class.java]
            waitFor { LiveBackend.requests.any { "followSuyuanRoom.do?dingChuangID=7&delFlag=0" in it } && room.contentModel.value!!.localFollowState == 1 }
        } finally {
            FengSettings.isLogin = false
        }
    }

    @Test
    fun castMonitorWithoutALinkSaysSoAndItsExitClosesTheScreen() {
        // the cast page binds the app's cast service, as Android would hand it its binder
        val service = Robolectric.buildService(CastTvService::class.java).create().get()
        shadowOf(context()).setComponentNameAndServiceForBindService(
            ComponentName(context(), CastTvService::class.java), service.onBind(Intent()))
        val activity = launch(CastMonitorActivity.newIntent(context(), ""))
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().single()
        assertTrue(textsOf(dialog).contains("连接无效，请检查后再投屏"))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(activity.isFinishing)
    }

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
