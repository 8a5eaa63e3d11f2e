package com.alrezo.tornado.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.main.circle.dynamic.DynamicFragment
import com.alrezo.tornado.ui.main.circle.dynamic.NearLivingActivity
import com.alrezo.tornado.ui.main.circle.dynamic.NearWindowActivity
import com.alrezo.tornado.ui.main.dingchuang.FarmCamreaListActivity
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.LoginUtil
import easeui.ui.orderChat.OrderChatActivity
import org.junit.Assert.assertNull
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.circle.dynamic.NearUserActivity
import com.alrezo.tornado.ui.main.commom.ChoiceAddressActivity
import com.alrezo.tornado.ui.main.unkonow.InputAddressActivity
import com.alrezo.tornado.uiv2.home.commodity.share.ShareCommodityDialogFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity.ShareCommodityMergeDialogFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity.ShareCommodityQRFragment
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The address input with its area chooser, the circle's dynamic page and its nearby pages (lives, a shop's cameras), and the goods share dialogs. */
@RunWith(RobolectricTestRunner::class)
class AddressNearbyShareTest {

    companion object {
        /**
         * Entries with a query answer those exact requests. The tests rely on the bare-path
         * entries answering the rest with a failure, such as area 990000 and merchant 0.
         */
        private val backend = BuyerBackend(mapOf(
            "/app/other/getArea.do?areaCode=&type=1" to """{"result":"success","content":[{"code":"330000","name":"Zhejiang"},{"code":"990000","name":"Nowhere"}]}""",
            "/app/other/getArea.do?areaCode=330000&type=2" to """{"result":"success","content":[{"code":"330100","name":"Hangzhou"}]}""",
            "/app/other/getArea.do?areaCode=330100&type=3" to """{"result":"success","content":[{"code":"330106","name":"Xihu"}]}""",
            "/app/other/getArea.do" to """{"result":"fail","error":"no such area"}""",
            "/app/user/getNearByUser.do" to """{"result":"success","content":[{"userName":"Wang Wu","distance":"2345","userGender":1}]}""",
            "/app/qrCode/generateQRCode.do" to """{"result":"success","content":"qr-7"}""",
            "/app/eduCourse/getNearBytLive.do" to """{"result":"success","content":[{"courseName":"Tea garden live","shopName":"Green Hill",
                "merchantID":31,"distance":"120","jiFen":"5"}]}""",
            "/app/user/getMerchantMonitoringList.do?merchantID=31&" to """{"result":"success","content":[
                {"monitoringName":"East greenhouse","seeWindowKeyID":8,"monitoringManageKeyID":81,"merchantID":31,"pageviews":4},
                {"monitoringName":"West orchard","seeWindowKeyID":9,"monitoringManageKeyID":92,"merchantID":31,"pageviews":2}]}""",
            "/app/user/getMerchantMonitoringList.do" to """{"result":"fail","error":"no such shop"}"""))

        /**
         * The backend is shared by every test in the class and closed once after the last.
         */
        @JvmStatic @AfterClass
        fun stopBackend() = backend.close()
    }

    /** What the address input hands back on the bus. */
    class Heard {
        val messages = mutableListOf<String>()

        @Subscribe
        fun on(event: FirstEvent) {
            messages += event.msg
        }
    }

    private val heard = Heard()

    @Before
    fun pointHere() {
        // Each test starts pointed at this backend and signed out.
        backend.pointAppHere()
        LoginUtil.clearUserInfo()
        // Registered per test and unregistered after it, so events from one test don't reach the
        // next.
        EventBus.getDefault().register(heard)
    }

    @org.junit.After
    fun stopListening() = EventBus.getDefault().unregister(heard)

    @Test
    fun anAddressIsPutTogetherFromTheChosenAreasAndHandedBack() {
        val input = Robolectric.buildActivity(InputAddressActivity::class.java).setup().get()
        input.findViewById<View>(R.id.address)!!.performClick()
        val choose = shadowOf(input).nextStartedActivity
        assertEquals(ChoiceAddressActivity::class.java.name, choose.component!!.className)

        val chooser = Robolectric.buildActivity(ChoiceAddressActivity::class.java, choose).setup().get()
        for (area in listOf("Zhejiang", "Hangzhou", "Xihu")) {
            // Each level loads asynchronously; its list must be shown before the tap.
            waitFor(chooser) { area in texts(it) }
            tap(chooser, area)
        }
        assertTrue(chooser.isFinishing)
        // Each level is asked with its parent's code: type 1 with an empty code, then 330000 for
        // type 2 and 330100 for type 3.
        assertTrue(backend.requests.toString(), listOf("areaCode=&type=1", "areaCode=330000&type=2", "areaCode=330100&type=3")
            .all { asked -> backend.requests.any { "getArea.do?$asked" in it } })
        assertEquals("Zhejiang Hangzhou Xihu", input.findViewById<TextView>(R.id.address)!!.text.toString())

        input.findViewById<EditText>(R.id.address_details)!!.setText("Wensan Road 1")
        input.findViewById<View>(R.id.conservation)!!.performClick()
        // The handed-back text is the prefix, then province, city, district and detail joined by
        // single spaces.
        assertEquals("Yymessage&@Zhejiang Hangzhou Xihu Wensan Road 1", heard.messages.last())
        assertTrue(input.isFinishing)
    }

    @Test
    fun anAddressWithoutItsDetailOrItsAreasIsNotHandedBack() {
        val input = Robolectric.buildActivity(InputAddressActivity::class.java).setup().get()
        input.findViewById<View>(R.id.conservation)!!.performClick()
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast())
        input.findViewById<EditText>(R.id.address_details)!!.setText("Wensan Road 1")
        input.findViewById<View>(R.id.conservation)!!.performClick()
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast())
        // a province alone is not enough either
        EventBus.getDefault().post(FirstEvent("330000,1,Zhejiang,sxmdsess"))
        // The event has the form the chooser itself posts for a picked province, as the
        // failed-lookup test shows.
        input.findViewById<View>(R.id.conservation)!!.performClick()
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast())
        // No message with the prefix means no address was handed back.
        assertTrue(heard.messages.toString(), heard.messages.none { it.startsWith("Yymessage") })
        assertTrue(!input.isFinishing)
    }

    @Test
    fun aFailedAreaLookupIsToldAndThePickedProvinceStays() {
        val chooser = Robolectric.buildActivity(ChoiceAddressActivity::class.java,
            ChoiceAddressActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get()
        waitFor(chooser) { "Nowhere" in texts(it) }
        tap(chooser, "Nowhere")
        // The second-level lookup for 990000 fails and its error text is the toast. The province
        // pick was already posted, and the chooser stays open.
        waitFor(chooser) { ShadowToast.getTextOfLatestToast() == "no such area" }
        assertTrue(heard.messages.toString(), "990000,1,Nowhere,sxmdsess" in heard.messages)
        assertTrue(!chooser.isFinishing)
    }

    @Test
    fun theUsersNearbyAreListedWithTheirDistance() {
        val screen = Robolectric.buildActivity(NearUserActivity::class.java).setup().get()
        waitFor(screen) { "Wang Wu" in texts(it) }
        // A distance of 2345 is shown with one decimal as 2.3.
        assertTrue(texts(screen).toString(), "2.3公里" in texts(screen))
        val asked = backend.requests.first { "getNearByUser.do" in it }
        // The first page is asked for, with the longitude formatted to two decimals.
        assertTrue(asked, "page=1" in asked && "longitude=0.00" in asked)
    }

    @Test
    fun aGoodsShareDialogShowsTheGoodsAndAsksForItsCode() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val goods = Gson().fromJson("""{"content":{"commodityDetailsModel":{"commodityDetailsKeyID":12,"goodsName":"Red apples",
            "goodsImgs":"","minPrice":12.5,"isActivity":0,"goodsSaleTypeList":[]}}}""", CommodityContentGroupModel::class.java)
        ShareCommodityDialogFragment.newInstance(goods).show(host.supportFragmentManager, "share")
        waitFor(host) { backend.requests.any { "generateQRCode.do" in it } }
        val root = (host.supportFragmentManager.findFragmentByTag("share") as ShareCommodityDialogFragment).requireView()
        // minPrice 12.5 is shown with two decimals.
        assertTrue(texts(root).toString(), listOf("Red apples", "¥12.50起", "微信好友", "存至相册").all { it in texts(root) })
        // the code asked for carries the goods' key, Base64 in the form's content field
        val content = java.net.URLDecoder.decode(backend.requests.first { "generateQRCode.do" in it }.substringAfter("content="), "UTF-8")
        // The MIME decoder skips line breaks that a Base64 encoder may put in long output.
        val key = String(java.util.Base64.getMimeDecoder().decode(content))
        // The \W+ allows the quotes and colon between key and value; \b keeps 12 from matching
        // 120.
        assertTrue(key, Regex("commodityDetailsKeyID\\W+12\\b").containsMatchIn(key))
    }

    @Test
    fun theMergedShareDialogOpensOnItsCodePageWithTheGoodsAndShowsTheShareButtonsOnceItsCodeIsDrawn() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val goods = Gson().fromJson("""{"content":{"commodityDetailsModel":{"commodityDetailsKeyID":12,"goodsName":"Red apples",
            "goodsImgs":"a.png,b.png","minPrice":12.5,"isActivity":0,"goodsSaleTypeList":[]}}}""", CommodityContentGroupModel::class.java)
        ShareCommodityMergeDialogFragment.newInstance(goods, ShareCommodityMergeDialogFragment.SHARE_TYPE_QR).show(host.supportFragmentManager, "merge")
        waitFor(host) { backend.requests.any { "generateQRCode.do" in it } }
        val dialog = host.supportFragmentManager.findFragmentByTag("merge") as ShareCommodityMergeDialogFragment
        val root = dialog.requireView()
        waitFor(host) { views(root).any { it.id == R.id.button_generate_qr && it.isShown } }
        // The QR share type opens on page 0.
        assertEquals(0, root.findViewById<ViewPager>(R.id.view_pager_list)!!.currentItem)
        val page = dialog.childFragmentManager.fragments.filterIsInstance<ShareCommodityQRFragment>().single().requireView()
        assertTrue(texts(page).toString(), listOf("Red apples", "¥12.50起", "来自禾丰购的产品，识别二维码马上购买").all { it in texts(page) })
        // the code's image is drawn: the share buttons show
        waitFor(host) { root.findViewById<View>(R.id.linear_layout_bottom)!!.visibility == View.VISIBLE }
    }

    @Test
    fun theDynamicsPageOpensTheNearbyPagesAndAsksForSignInBeforeTheNearbyCircles() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, DynamicFragment()).commitNow()
        tap(host, "附近直播")
        // Each nextStartedActivity call takes the next started intent off the queue, so every tap
        // is checked on its own.
        assertEquals(NearLivingActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        tap(host, "附近摄像头")
        assertEquals(NearWindowActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // the nearby dynamics and circles are for signed-in users only
        tap(host, "附近圈子")
        assertEquals("请登录", ShadowToast.getTextOfLatestToast())
        // Null means the sign-in toast came and nothing was started.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aNearbyLiveOpensItsShopsCamerasAndACameraOpensItsWindow() {
        val lives = Robolectric.buildActivity(NearLivingActivity::class.java).setup().get()
        waitFor(lives) { "Tea garden live" in texts(it) }
        assertTrue(backend.requests.first { "getNearBytLive.do" in it }.let { "page=1" in it && "longitude=0.00" in it })
        tap(lives, "Tea garden live")
        val list = shadowOf(lives).nextStartedActivity
        assertEquals(FarmCamreaListActivity::class.java.name, list.component!!.className)

        val cameras = Robolectric.buildActivity(FarmCamreaListActivity::class.java, list).setup().get()
        waitFor(cameras) { "West orchard" in texts(it) }
        assertTrue(texts(cameras).toString(), "Green Hill" in texts(cameras))
        // The shop comes from the tapped live's merchantID 31, asked for on page 1 with 12 per
        // page.
        assertTrue(backend.requests.toString(), backend.requests.any { "getMerchantMonitoringList.do?merchantID=31&page=1&pageSize=12" in it })
        tap(cameras, "West orchard")
        val window = shadowOf(cameras).nextStartedActivity
        assertEquals(DingchuangVideoPlayActivity2::class.java.name, window.component!!.className)
        // These are West orchard's seeWindowKeyID 9 and monitoringManageKeyID 92, not the first
        // camera's 8 and 81.
        assertEquals(9, window.getIntExtra(DingchuangVideoPlayActivity2.KEYID, 0))
        assertEquals(92, window.getIntExtra(DingchuangVideoPlayActivity2.MERCHANTMONITORINGLISTID, 0))
    }

    @Test
    fun aShopWithoutCamerasIsToldAndItsContactSellerAsksForSignInThenOpensTheOrderChat() {
        // opened without a shop (merchant 0): the backend refuses its list, and that is told
        val cameras = Robolectric.buildActivity(FarmCamreaListActivity::class.java).setup().get()
        waitFor(cameras) { ShadowToast.getTextOfLatestToast() == "no such shop" }
        fun contactSeller() {
            cameras.findViewById<View>(R.id.title_right)!!.performClick()
            // Idles so the popup the click opens exists before it is looked up.
            Start.idle()
            val menu = views(Start.popupsOf(cameras).last()).filterIsInstance<ListView>().single()
            // Row 3 of the last popup's list is the entry checked by its text below; getView
            // builds a fresh row for it.
            val row = menu.adapter.getView(3, null, menu)
            assertEquals("联系卖家", texts(row).first())
            menu.performItemClick(row, 3, 3)
            Start.idle()
        }
        contactSeller()
        assertEquals(LoginV2Activity::class.java.name, shadowOf(cameras).nextStartedActivity.component!!.className)
        // Saving a user signs in, so the same tap now opens the chat.
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; token = "tok-7" })
        contactSeller()
        assertEquals(OrderChatActivity::class.java.name, shadowOf(cameras).nextStartedActivity.component!!.className)
    }

    private fun waitFor(activity: Activity, done: (Activity) -> Boolean) {
        var rounds = 0
        // Waits up to 150 rounds of 20 ms, about 3 s, calling Start.idle between checks.
        while (!done(activity) && rounds++ < 150) { Start.idle(); Thread.sleep(20) }
        // On failure the message lists every text shown.
        assertTrue(texts(activity).toString(), done(activity))
    }

    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    private fun tap(root: View, text: String) {
        val view = views(root).first { (it as? TextView)?.text?.toString()?.trim() == text }
        // Climbs from the text to the nearest ancestor with a click listener, or to the root,
        // since the listener often sits on the row rather than the text.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent !is View }.performClick()
        Start.idle()
    }

    /**
     * Depth first, each view before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Only TextViews count, and their texts are trimmed.
     */
    private fun texts(root: View): List<String> = views(root).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
