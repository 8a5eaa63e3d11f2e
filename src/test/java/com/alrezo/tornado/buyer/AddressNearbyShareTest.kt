package com.alrezo.tornado.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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

/** The address input with its area chooser, the nearby pages of the circle's dynamic page, and the goods share dialog. */
@RunWith(RobolectricTestRunner::class)
class AddressNearbyShareTest {

    companion object {
        private val backend = BuyerBackend(mapOf(
            "/app/other/getArea.do?areaCode=&type=1" to """{"result":"success","content":[{"code":"330000","name":"Zhejiang"},{"code":"990000","name":"Nowhere"}]}""",
            "/app/other/getArea.do?areaCode=330000&type=2" to """{"result":"success","content":[{"code":"330100","name":"Hangzhou"}]}""",
            "/app/other/getArea.do?areaCode=330100&type=3" to """{"result":"success","content":[{"code":"330106","name":"Xihu"}]}""",
            "/app/other/getArea.do" to """{"result":"fail","error":"no such area"}""",
            "/app/user/getNearByUser.do" to """{"result":"success","content":[{"userName":"Wang Wu","distance":"2345","userGender":1}]}""",
            "/app/qrCode/generateQRCode.do" to """{"result":"success","content":"qr-7"}"""))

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
        backend.pointAppHere()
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
            waitFor(chooser) { area in texts(it) }
            tap(chooser, area)
        }
        assertTrue(chooser.isFinishing)
        assertTrue(backend.requests.toString(), listOf("areaCode=&type=1", "areaCode=330000&type=2", "areaCode=330100&type=3")
            .all { asked -> backend.requests.any { "getArea.do?$asked" in it } })
        assertEquals("Zhejiang Hangzhou Xihu", input.findViewById<TextView>(R.id.address)!!.text.toString())

        input.findViewById<EditText>(R.id.address_details)!!.setText("Wensan Road 1")
        input.findViewById<View>(R.id.conservation)!!.performClick()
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
        input.findViewById<View>(R.id.conservation)!!.performClick()
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast())
        assertTrue(heard.messages.toString(), heard.messages.none { it.startsWith("Yymessage") })
        assertTrue(!input.isFinishing)
    }

    @Test
    fun aFailedAreaLookupIsToldAndThePickedProvinceStays() {
        val chooser = Robolectric.buildActivity(ChoiceAddressActivity::class.java,
            ChoiceAddressActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get()
        waitFor(chooser) { "Nowhere" in texts(it) }
        tap(chooser, "Nowhere")
        waitFor(chooser) { ShadowToast.getTextOfLatestToast() == "no such area" }
        assertTrue(heard.messages.toString(), "990000,1,Nowhere,sxmdsess" in heard.messages)
        assertTrue(!chooser.isFinishing)
    }

    @Test
    fun theUsersNearbyAreListedWithTheirDistance() {
        val screen = Robolectric.buildActivity(NearUserActivity::class.java).setup().get()
        waitFor(screen) { "Wang Wu" in texts(it) }
        assertTrue(texts(screen).toString(), "2.3公里" in texts(screen))
        val asked = backend.requests.first { "getNearByUser.do" in it }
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
        assertTrue(texts(root).toString(), listOf("Red apples", "¥12.50起", "微信好友", "存至相册").all { it in texts(root) })
        // the code asked for carries the goods' key, Base64 in the form's content field
        val content = java.net.URLDecoder.decode(backend.requests.first { "generateQRCode.do" in it }.substringAfter("content="), "UTF-8")
        val key = String(java.util.Base64.getMimeDecoder().decode(content))
        assertTrue(key, Regex("commodityDetailsKeyID\\W+12\\b").containsMatchIn(key))
    }

    @Test
    fun theMergedShareDialogOpensOnItsCodePageWithTheGoodsAndHidesTheShareButtonsWithoutACode() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val goods = Gson().fromJson("""{"content":{"commodityDetailsModel":{"commodityDetailsKeyID":12,"goodsName":"Red apples",
            "goodsImgs":"a.png,b.png","minPrice":12.5,"isActivity":0,"goodsSaleTypeList":[]}}}""", CommodityContentGroupModel::class.java)
        ShareCommodityMergeDialogFragment.newInstance(goods, ShareCommodityMergeDialogFragment.SHARE_TYPE_QR).show(host.supportFragmentManager, "merge")
        waitFor(host) { backend.requests.any { "generateQRCode.do" in it } }
        val dialog = host.supportFragmentManager.findFragmentByTag("merge") as ShareCommodityMergeDialogFragment
        val root = dialog.requireView()
        waitFor(host) { views(root).any { it.id == R.id.button_generate_qr && it.isShown } }
        assertEquals(0, root.findViewById<ViewPager>(R.id.view_pager_list)!!.currentItem)
        val page = dialog.childFragmentManager.fragments.filterIsInstance<ShareCommodityQRFragment>().single().requireView()
        assertTrue(texts(page).toString(), listOf("Red apples", "¥12.50起", "来自禾丰购的产品，识别二维码马上购买").all { it in texts(page) })
        // no code could be drawn (no encoder here): the retry button shows and the share buttons stay hidden
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.linear_layout_bottom)!!.visibility)
    }

    private fun waitFor(activity: Activity, done: (Activity) -> Boolean) {
        var rounds = 0
        while (!done(activity) && rounds++ < 150) { Start.idle(); Thread.sleep(20) }
        assertTrue(texts(activity).toString(), done(activity))
    }

    private fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    private fun tap(root: View, text: String) {
        val view = views(root).first { (it as? TextView)?.text?.toString()?.trim() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent !is View }.performClick()
        Start.idle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(root: View): List<String> = views(root).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
