/*
 * Exercises the older buyer screens under Robolectric against one LocalBackend, which is built
 * lazily from the mutable replies map and keeps a log of requests. A test that needs a different
 * answer writes its entry into replies and restores or removes it in finally, so later tests see
 * the defaults again. Before each test, pointAtTheBackend reapplies the backend's URLs, recomputes
 * the base URL and reopens ButterKnife's click gate. Tests poll with Start.idle() and short sleeps
 * until the expected text, dialog or request appears, then check screenTexts, started intents,
 * toasts and the decoded request strings. The totp helper computes the codes that the two-factor
 * page is expected to show.
 */
package com.alrezo.tornado.buyer

import butterknife.internal.DebouncingOnClickListener
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.SearchShopAdapter
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.model.bean.SearchRecordBean
import com.alrezo.tornado.model.bean.ShopTypeModel
import com.alrezo.tornado.model.bean.imData.IMFriendGroudChangeEvent
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.ApplyNotificationFragment
import com.alrezo.tornado.ui.main.circle.LookupActivity
import com.alrezo.tornado.ui.main.circle.dynamic.CircleDynamicActivity
import com.alrezo.tornado.ui.main.circle.dynamic.ThreePolicyActivity
import com.alrezo.tornado.ui.main.commom.accountManager.ChangePhoneActivity1
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity
import com.alrezo.tornado.ui.main.commom.messagemanager.SingleMessageAvtivity
import com.alrezo.tornado.ui.main.home.search.HomeSearchDetailActivity
import com.alrezo.tornado.ui.main.home.search.SearchActivity
import com.alrezo.tornado.ui.main.home.search.SearchShopFragment
import com.alrezo.tornado.ui.main.message.VerityMessageListActivity
import com.alrezo.tornado.ui.main.mine.buyer.AccountManagerActivity
import com.alrezo.tornado.ui.main.more.Fa2Activity
import com.alrezo.tornado.ui.main.more.NoticeActivity
import com.alrezo.tornado.ui.main.more.PlatformRuleActivity
import com.alrezo.tornado.ui.main.unkonow.IPConfigActivity
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.ui.main.unkonow.IPConfigReceiver
import com.alrezo.tornado.ui.main.unkonow.MapActivity
import com.alrezo.tornado.ui.main.unkonow.AddCouponActivity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.CouponsActivity
import com.alrezo.tornado.contract.LikeView
import com.alrezo.tornado.presenter.LikePresenter
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.PreferenceUtils
import com.alrezo.tornado.utils.SaveAndGetObject
import com.baidu.mapapi.map.MapView
import com.lornera.app.v3.console.agri.LocalBackend
import com.lornera.app.v3.screenTexts
import com.alrezo.tornado.ui.main.mine.buyer.collection.GoodsUnExist
import com.alrezo.tornado.view.IjkVideoView
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsInfoFragment
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsTopPictureFragment
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.VideoTestActivity
import com.alrezo.ui.main.home.sixCgoods.shopdetail.TopPicFragment
import com.alrezo.tornado.model.bean.ShopDetailsBean
import com.alrezo.ui.commomview.PlatformInstructionActivity
import com.alrezo.ui.main.mine.buyer.agency.discover.AgencyProductActivity
import com.alrezo.tornado.model.bean.ShoppingCartBean
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderPayActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.ui.main.home.sixCgoods.HomeFisheriesActivity
import com.alrezo.ui.main.home.sixCgoods.OrderComfirm2Activity
import com.alrezo.ui.main.home.sixCgoods.OrderConfirmActivity
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.ReleaseTheDynamicActivity
import com.alrezo.ui.main.mine.buyer.buyerShouhou.detail.SHDSellerHadSendActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity
import com.alrezo.ui.zxing.ScanQRCodeActivity
import android.content.pm.PackageManager
import com.google.gson.Gson
import java.net.URLDecoder
import java.time.Duration
import com.youth.banner.Banner
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The older buyer screens: search, lookup, notices and rules, the message centre, system and verify messages, IP config, the map, coupons, account manager, circle dynamics and articles, the older goods detail and the player test screen; the older goods of a type, buy-now and cart order confirmations, the seller-sent after-sale, posting a dynamic and the older scanner. */
@RunWith(RobolectricTestRunner::class)
class OlderBuyerScreensTest {

    /**
     * Class-wide state: the replies, the backend built from them and the URLs captured when it was
     * built live here and outlast single tests.
     */
    companion object {
        /**
         * One shop with an empty authList and one goods item; the search tests look for both
         * names.
         */
        private const val FOUND = """{"result":"success","content":{
            "merchantData":[{"shopName":"Green Valley Farm","merchantID":3,"authList":"","goodsImgList":[]}],
            "goodsData":[{"goodsName":"Cherry Tomato","commodityDetailsKeyID":9,"selectTypeList":"1","minPrice":"3","maxPrice":"5","stockSum":4}]}}"""

        /** RFC 6238's seeds ("12345678901234567890", and its 32-byte SHA-256 seed) in base32. */
        private const val RFC_SHA1_SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ"
        private const val RFC_SHA256_SECRET = "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA"

        /** RFC 6238's TOTP at a time step, written out from the RFC (HMAC, dynamic truncation), with the page's space in the middle. */
        fun totp(seed: String, step: Long, mac: String, digits: Int): String {
            // The key is the seed's UTF-8 bytes, and the message is the time step as an 8-byte
            // big-endian long, which is ByteBuffer's default byte order.
            val hash = Mac.getInstance(mac).apply { init(SecretKeySpec(seed.toByteArray(), mac)) }
                .doFinal(ByteBuffer.allocate(8).putLong(step).array())
            // The offset is the low four bits of the last hash byte, 0 to 15, so four bytes from
            // it always fit in a 20-byte SHA-1 or 32-byte SHA-256 hash.
            val at = hash.last().toInt() and 0xf
            // wrap with an offset sets the position, so .int reads the four bytes at that offset
            // big-endian. The mask drops the sign bit, and the remainder keeps the last digits:
            // for 8 digits the divisor is 100000000.
            val code = (ByteBuffer.wrap(hash, at, 4).int and 0x7fffffff) % 10.0.pow(digits).toInt()
            // padStart keeps leading zeros, and the code is split in half with a space: 8 digits
            // give 4 + 4, as in the 9428 7082 test vector, and 6 digits give 3 + 3.
            return code.toString().padStart(digits, '0').let { it.take(digits / 2) + " " + it.drop(digits / 2) }
        }

        /** The older goods detail's goods: an apple box on sale now (sale type 1), with two pictures and no video. */
        private const val GOODS = """{"result":"success","content":{
            "goodsModel":{"goodsID":52,"goodsName":"Red apples","saleType":1,"unit":"box","guiGe":"5 kg","goodsPrice":15,
                "discountPrice":12.5,"goodsStock":40,"postageState":0,"minOrderDigit":1,"merchantID":3,"xiaoLiang":9,"state":1,
                "remark":"Picked this week","isHaveMonitoring":1,"isHaveLive":1,"goodsVideoURL":""},
            "goodsDetails":{"goodsID":52,"goodsImgs":"a.jpg,b.jpg","description":"<p>Crisp orchard apples</p>","merchantID":3},
            "merchant":{"merchantID":3,"shopName":"Orchard shop","shopType":"ziYing","jiFenLevel":4,"authList":"12","logoUrl":"","notice":""}}}"""

        /** What the backend answers; a test may swap a reply for its own case. */
        private val replies = mutableMapOf("/app/goodsHome/getGoodsDetails.do" to GOODS)

        /** One backend for the class: the older service keeps the base address that it was first built with. */
        private val backendUrls = mutableListOf<String?>()
        /**
         * The first access builds the backend. replies.apply merges the defaults into the same map
         * object that tests later edit, so those edits are made on the map that was handed to
         * LocalBackend.
         */
        val backend by lazy {
            LocalBackend(replies.apply { putAll(listOf(
                "/app/commodityDetails/searchHome.do" to FOUND,
                "/app/merchant/shopTypeModel.do" to """{"result":"success","content":[{"shopType":"1","shopTypeName":"自营卖家"}]}""",
                "/app/user/getSystemNews.do" to """{"result":"success","content":[{"keyID":41,"name":"订单消息","content":"Your order has shipped","createtime":"2026-12-01 10:00:00","state":0}]}""",
                "/app/user/getSystemNewsList.do" to """{"result":"success","content":[{"content":"Your order has shipped","createtime":"2026-12-01 10:00:00","unreadNumber":1}]}""",
                "/app/user/readSystemNews.do" to """{"result":"success","content":"ok"}""",
                "/app/user/getUsersState.do" to """{"result":"success","content":[{"userName":"Wang Fang","userPhone":"13900000000","userID":12}]}""",
                "/app/quanZi/getAllQuanZiSpeakList.do" to """{"result":"success","content":[{"keyID":51,"userName":"Zhao Min","speakContent":"Our plums are ripe","speakImg":"","favourNum":3,"createtime":"2026-12-01"}]}""",
                "/app/quanZi/favour.do" to """{"result":"success","content":"4"}""",
                "/app/sysArticle/favourSysArticle.do" to """{"result":"success","content":"success"}""",
                "/app/sysArticle/getArticleList.do" to """{"result":"success","content":[{"keyID":61,"title":"Subsidy for seed drills","viewNum":8,"favourNum":2}]}""",
                "/app/adv/getAdv.do" to """{"result":"success","content":[]}""",
                "/app/merchant/addShoppingCoupon.do" to """{"result":"success","content":"ok"}""",
                "/2fa" to """{"status":200,"content":[
                    {"id":1,"userId":7,"code":"otpauth://totp/alice?secret=$RFC_SHA1_SECRET&issuer=Farm%20Bank&digits=8"},
                    {"id":2,"userId":7,"code":"otpauth://totp/carol?secret=$RFC_SHA256_SECRET&issuer=Seed%20Shop&algorithm=SHA256&period=60"},
                    {"id":3,"userId":7,"code":"otpauth://totp/bob?secret=1!&issuer=Broken"}]}""",
            )) }).also { backendUrls += listOf(FengSettings.buildUrlDiyUrl, FengSettings.buildUrlDiyApiUrl) }
        }
    }

    /** Each test starts with fresh settings: point them at the class's backend again, as Start.pointAtThisMachine() does. */
    @Before
    fun pointAtTheBackend() {
        // Touching the lazy property builds the backend on the first test, before the URLs are
        // read from backendUrls.
        backend
        FengSettings.buildUrlType = 2
        // The two custom URLs captured after construction are written back, because each test
        // starts from fresh settings.
        FengSettings.buildUrlDiyUrl = backendUrls[0]
        FengSettings.buildUrlDiyApiUrl = backendUrls[1]
        // BASE_URL is recomputed last, after the URL settings it is derived from have been
        // written.
        Constants.BASE_URL = Constants.getBaseUrl()
        // ButterKnife shuts its bound clicks until the main looper's next turn; a test that ends
        // first (the looper is reset) leaves them shut for the tests after it
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    @Test
    fun searchOpensTheDetailWhichFindsGoodsAndShops() {
        run {
            // The shop types are loaded before the search screens are made, waiting up to 41
            // rounds for sShopTypeModel to hold a value.
            ShopTypeModel.refreshShopTypeModel()
            var rounds = 0
            while (ShopTypeModel.sShopTypeModel.value == null && rounds++ < 40) Start.idle()

            val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
            search.findViewById<EditText>(R.id.etxt_search)!!.setText("tomato")
            // The search button starts the detail screen with the typed keyword and finishes the
            // search screen.
            search.findViewById<View>(R.id.title_right)!!.performClick()
            val detail = shadowOf(search).nextStartedActivity
            assertEquals(HomeSearchDetailActivity::class.java.name, detail.component!!.className)
            assertTrue(search.isFinishing)

            val screen = Robolectric.buildActivity(HomeSearchDetailActivity::class.java, detail).setup().get()
            rounds = 0
            while ("Cherry Tomato" !in screenTexts(screen.window.decorView) && rounds++ < 40) Start.idle()
            assertTrue(screenTexts(screen.window.decorView).toString(), "Cherry Tomato" in screenTexts(screen.window.decorView))

            // the shops tab searches shops (tag 2) with the keyword of the box
            screen.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
            screen.findViewById<View>(R.id.title_right)!!.performClick()
            rounds = 0
            while ("Green Valley Farm" !in screenTexts(screen.window.decorView) && rounds++ < 40) Start.idle()
            assertTrue(screenTexts(screen.window.decorView).toString(), "Green Valley Farm" in screenTexts(screen.window.decorView))
            val asked = backend.requests.filter { "searchHome.do" in it }
            // tag=1 is the goods search made when the detail opened, and tag=2 is the shops search
            // started on the shops tab.
            assertTrue(asked.toString(), asked.any { "tag=1" in it && "keyword=tomato" in it })
            assertTrue(asked.toString(), asked.any { "tag=2" in it && "keyword=tomato" in it })
        }
    }

    @Test
    fun aFoundShopWithoutAuthShowsNoBadgesOfTheShopShownBeforeIt() {
        val shops = Gson().fromJson("""[{"shopName":"Orchard shop","merchantID":3,"authList":"12","goodsImgList":[]},
            {"shopName":"Green Valley Farm","merchantID":4,"authList":"","goodsImgList":[]}]""",
            Array<SearchDataBean.MerchantData>::class.java).toMutableList()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = SearchShopAdapter(host)
        adapter.setData(shops)
        val row = adapter.onCreateViewHolder(FrameLayout(host), 0)
        // The badge container is read once and stays the same view, since binding again reuses the
        // holder.
        val badges = row.itemView.findViewById<ViewGroup>(R.id.star_grade)!!
        adapter.onBindViewHolder(row, 0)
        // authList "12" yields one badge.
        assertEquals(1, badges.childCount)

        // the same row, recycled for the shop without auth
        adapter.onBindViewHolder(row, 1)
        // Binding the empty authList must clear the previous shop's badge, not add to it.
        assertEquals(0, badges.childCount)
    }

    @Test
    fun anEmptySearchOnlyAsksForText() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The button is tapped with the box still empty.
        search.findViewById<View>(R.id.title_right)!!.performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // Nothing is started, so the toast is the tap's only effect.
        assertNull(shadowOf(search).nextStartedActivity)
    }

    @Test
    fun theFirstSearchFromTheDetailStartsTheSearchHistory() {
        val screen = Robolectric.buildActivity(HomeSearchDetailActivity::class.java,
            HomeSearchDetailActivity.newIntent(MyApplication.instance, "tomato")).setup().get()
        screen.findViewById<View>(R.id.title_right)!!.performClick()
        // The keyword is saved through SaveAndGetObject under SEARCHRECORDBEAN_KEY, and the list
        // holds only this one entry.
        assertEquals(listOf("tomato"), (SaveAndGetObject().readObject("SEARCHRECORDBEAN_KEY") as SearchRecordBean).recordList)
    }

    @Test
    fun theShopsStarLevelSortTurnsItsArrow() {
        val screen = Robolectric.buildActivity(HomeSearchDetailActivity::class.java,
            HomeSearchDetailActivity.newIntent(MyApplication.instance, "tomato")).setup().get()
        Start.idle()
        // single() fails unless exactly one SearchShopFragment is attached; requireView() fails if
        // its view is not made yet.
        val shops = screen.supportFragmentManager.fragments.filterIsInstance<SearchShopFragment>().single().requireView()
        shops.findViewById<View>(R.id.star_level_sort_layout)!!.performClick()
        // Advancing the looper by a second lets the arrow's rotation reach its end before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The delta is 0, so the arrow must sit at exactly 180 degrees.
        assertEquals(180f, shops.findViewById<View>(R.id.iview_star_level_arrow)!!.rotation, 0f)
    }

    @Test
    fun lookupFindsPeopleByNameAndAsksForOne() {
        val screen = Robolectric.buildActivity(LookupActivity::class.java).setup().get()
        // The first tap has an empty nickname field, which must only produce the toast.
        screen.findViewById<View>(R.id.submits)!!.performClick()
        assertEquals("请输入昵称或会员名", ShadowToast.getTextOfLatestToast())

        screen.findViewById<EditText>(R.id.input)!!.setText("Wang")
        screen.findViewById<View>(R.id.submits)!!.performClick()
        var rounds = 0
        while ("Wang Fang" !in screenTexts(screen.window.decorView) && rounds++ < 40) Start.idle()
        assertTrue(screenTexts(screen.window.decorView).toString(), "Wang Fang" in screenTexts(screen.window.decorView))
        // Request strings begin with the HTTP method, so startsWith checks both the method and the
        // path.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/user/getUsersState.do") && "keyword=Wang" in it })
    }

    @Test
    fun noticeAndRulePagesShowTheirTitleAndText() {
        val notice = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        // NoticeActivity needs no extras; its title text alone is checked.
        assertTrue("平台公告" in screenTexts(notice.window.decorView))

        // the way a shop's top page opens its production rules
        val intent = Intent(MyApplication.instance, PlatformRuleActivity::class.java)
            .putExtra("title", "生产规范").putExtra("content", "No pesticide within 14 days of picking")
        // PlatformRuleActivity shows the title and content extras as they are passed.
        val rule = Robolectric.buildActivity(PlatformRuleActivity::class.java, intent).setup().get()
        val texts = screenTexts(rule.window.decorView)
        assertTrue(texts.toString(), "生产规范" in texts && "No pesticide within 14 days of picking" in texts)
    }

    @Test
    fun systemMessagesOfATypeAreListedAndReportedRead() {
        run {
            // The message screens read the login flag, so it is set before they are built.
            FengSettings.isLogin = true
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The 2 and 0 passed here come back as msgType=2 and tag=0 in the list request checked
            // below.
            SingleMessageAvtivity.intentThere(host, 2, 0, "订单消息")
            val started = shadowOf(host).nextStartedActivity
            val screen = Robolectric.buildActivity(SingleMessageAvtivity::class.java, started).setup().get()
            var rounds = 0
            // The read report is the last step, so once it appears the list has already been
            // shown.
            while (backend.requests.none { "readSystemNews.do" in it } && rounds++ < 40) Start.idle()

            assertTrue(screenTexts(screen.window.decorView).toString(), "Your order has shipped" in screenTexts(screen.window.decorView))
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/user/getSystemNews.do") && "msgType=2" in it && "tag=0" in it })
            // ids=41 is the keyID of the one listed message, reported with a POST.
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /app/user/readSystemNews.do") && "ids=41" in it })
        }
    }

    @Test
    fun theMessageCentreShowsTheLatestSystemMessageOnItsSystemRowWhenSignedIn() {
        FengSettings.isLogin = true
        val screen = Robolectric.buildActivity(MessageManagerActivity::class.java).setup().get()
        var rounds = 0
        // Up to 61 rounds with 20 ms sleeps, which leaves room for replies handled off the main
        // thread.
        while ("Your order has shipped" !in screenTexts(screen.window.decorView) && rounds++ < 60) { Start.idle(); Thread.sleep(20) }
        val shown = screenTexts(screen.window.decorView)
        assertTrue(shown.toString(), "消息" in shown && "系统通知" in shown && "Your order has shipped" in shown)
        // The system row's latest message is requested with tag=2.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/user/getSystemNewsList.do?tag=2") })
    }

    @Test
    fun friendAndGroupRequestsAreCountedAndOpenTheVerifyMessages() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ApplyNotificationFragment.newInstance(null, null)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val row = fragment.requireView().findViewById<View>(R.id.add_user_list)!!
        // The request row stays hidden until an event with requests arrives.
        assertEquals(View.GONE, row.visibility)

        val event = IMFriendGroudChangeEvent()
        // Two friend requests plus one accepted group make the 3 shown in the row's count.
        event.friendrequestEvent.userIDs.addAll(listOf("u1", "u2"))
        event.applyGroudrequestEvent.acceptedGroudID.add("g1")
        // The event is posted on EventBus's default bus, which the attached fragment must be
        // registered on.
        EventBus.getDefault().post(event)
        Start.idle()
        assertEquals(View.VISIBLE, row.visibility)
        assertTrue("3条" in screenTexts(fragment.requireView()))

        row.performClick()
        assertEquals(VerityMessageListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // The verify list is built separately, since the intent started from the row carries no
        // extras.
        val verify = Robolectric.buildActivity(VerityMessageListActivity::class.java).setup().get()
        assertTrue("验证消息" in screenTexts(verify.window.decorView))
    }

    @Test
    fun theVerifyMessagesShowTheStoredAcceptancesAndEmptyThemOnLeaving() {
        // One accepted friend is stored before the screen is built, so its agreement list must be
        // visible.
        SaveAndGetObject().saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", IMFriendGroudChangeEvent().apply { friendrequestEvent.acceptedUserID.add("u3") })
        val verify = Robolectric.buildActivity(VerityMessageListActivity::class.java).setup()
        assertEquals(View.VISIBLE, verify.get().findViewById<View>(R.id.llayout_agreefriendapply_list)!!.visibility)
        // After the lifecycle runs to destroy, the stored acceptances must be empty.
        verify.pause().stop().destroy()
        val left = SaveAndGetObject().readObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY") as IMFriendGroudChangeEvent
        assertTrue(left.friendrequestEvent.acceptedUserID.isEmpty())
    }

    @Test
    fun onlyTheIpConfigSecretCodeOpensIpConfigWhichSavesAWellFormedAddress() {
        val app = MyApplication.instance
        val receiver = IPConfigReceiver()
        // A secret code other than the one the receiver accepts starts nothing.
        receiver.onReceive(app, Intent(IPConfigReceiver.SECRET_CODE_ACTION, Uri.parse("android_secret_code://1234")))
        assertNull(shadowOf(app).nextStartedActivity)
        receiver.onReceive(app, Intent(IPConfigReceiver.SECRET_CODE_ACTION, Uri.parse("android_secret_code://6666")))
        val open = shadowOf(app).nextStartedActivity
        // The accepted code starts IPConfigActivity from the application context.
        assertEquals(IPConfigActivity::class.java.name, open.component!!.className)

        // the page's address field is the served MaterialEditText
        val screen = Robolectric.buildActivity(IPConfigActivity::class.java, open).setup().get()
        screen.findViewById<Spinner>(R.id.spinner_build)!!.setSelection(3)
        // The idle lets anything the spinner selection posts run before the field is filled.
        Start.idle()
        val field = screen.findViewById<EditText>(R.id.edit_text_diy_ip)!!
        field.setText("not a url")
        screen.findViewById<View>(R.id.button_confirm)!!.performClick()
        // The toast carries the URL parse error, whose message contains "no protocol" for text
        // without a scheme.
        assertTrue(ShadowToast.getTextOfLatestToast().toString(), "no protocol" in ShadowToast.getTextOfLatestToast().toString())
        field.setText("http://localhost:8080/app/")
        screen.findViewById<View>(R.id.button_confirm)!!.performClick()
        // The saved address is read back through PreferenceUtils, so it must have reached the
        // preferences, not only the field.
        assertEquals("http://localhost:8080/app/", PreferenceUtils.getBuildUrlDiyUrl())
    }

    @Test
    fun theMapCentresOnTheDevicesPosition() {
        val app = MyApplication.instance
        // Location permissions are granted before the activity is built, so the map can ask for
        // updates when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val screen = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        assertTrue("定位地址" in screenTexts(screen.window.decorView))
        // Time and elapsed realtime are filled in so the simulated fix is a complete location.
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.52
            longitude = 114.31
            accuracy = 12f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // The fix is delivered through LocationManager's shadow, as if the GPS had reported it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        Start.idle()
        val map = screen.findViewById<MapView>(R.id.mView)!!.map
        assertEquals(30.52, map.target.latitude, 1e-9)
        assertEquals(114.31, map.target.longitude, 1e-9)
        // Besides centring on the fix, the map must zoom to 16 and carry the fix's 12 m accuracy
        // in its location data.
        assertEquals(16f, map.zoom)
        assertEquals(12f, map.locationData.accuracy)
    }

    @Test
    fun aCouponNeedsItsThresholdCutAndCountThenIsSentWithItsTotal() {
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        coupons.findViewById<View>(R.id.add_coupons)!!.performClick()
        val screen = Robolectric.buildActivity(AddCouponActivity::class.java, shadowOf(coupons).nextStartedActivity).setup().get()
        // the button takes one tap at a time (ButterKnife lets the next through once the main looper has run)
        screen.findViewById<View>(R.id.release)!!.performClick()
        Start.idle()
        // With every field empty, the count check is the message that appears.
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.money_man)!!.setText("50")
        screen.findViewById<EditText>(R.id.money_jians)!!.setText("5")
        // The toast record is cleared so the next assertion cannot pass on the previous toast.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.release)!!.performClick()
        Start.idle()
        // With threshold and cut filled but no count, the same refusal repeats and nothing is
        // sent.
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests.toString(), backend.requests.none { "addShoppingCoupon.do" in it })

        // the coupon's total is the count times the cut
        screen.findViewById<EditText>(R.id.number)!!.setText("10")
        // The total follows the count field as it is typed, with no tap: 10 x 5 = 50.
        assertEquals("50", screen.findViewById<TextView>(R.id.money)!!.text.toString())
        screen.findViewById<View>(R.id.release)!!.performClick()
        var rounds = 0
        // The screen finishes once the coupon is saved, so finishing marks the end of the request.
        while (!screen.isFinishing && rounds++ < 100) { Start.idle(); Thread.sleep(20) }
        val sent = backend.requests.single { "addShoppingCoupon.do" in it }
        // couponDigit is the count and cutMoney the cut; the threshold and the total are both 50
        // in this case.
        assertTrue(sent, listOf("couponDigit=10", "couponMoney=50", "shoppingTotalMoney=50", "cutMoney=5").all { it in sent })
        assertEquals("添加优惠券成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountManagerShowsTheAccountAndOpensChangePhone() {
        FengSettings.isLogin = true
        // The cached bean is changed in place and assigned back, so the account screen reads these
        // values.
        FengViewModel.userBean = FengViewModel.userBean.apply {
            userPhone = "13812345678"
            userName = "Li Lei"
        }
        val screen = Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get()
        Start.idle()
        val texts = screenTexts(screen.window.decorView)
        // The 11-digit phone is masked as its first three digits, six stars and its last two (3 +
        // 6 + 2 = 11), while the account line shows it unmasked.
        assertTrue(texts.toString(), "138******78" in texts && "Li Lei" in texts && "账号：13812345678" in texts)

        screen.findViewById<View>(R.id.rlayout_change_phone)!!.performClick()
        assertEquals(ChangePhoneActivity1::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun friendsDynamicsShowTheirWordsAndALikeShowsTheNewCount() {
        FengViewModel.userBean = FengViewModel.userBean.apply { userID = 7 }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dynamics are asked for the ID list "7,12" in the friends mode.
        CircleDynamicActivity.intentThere(from, "7,12", CircleDynamicActivity.friendsthedynamic)
        val screen = Robolectric.buildActivity(CircleDynamicActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        var rounds = 0
        while ("Our plums are ripe" !in screenTexts(screen.window.decorView) && rounds++ < 60) { Start.idle(); Thread.sleep(20) }
        assertTrue(screenTexts(screen.window.decorView).toString(), "Zhao Min" in screenTexts(screen.window.decorView))
        // The regex allows the comma between the IDs either encoded as %2C or left raw.
        assertTrue(backend.requests.toString(), backend.requests.any { Regex("getAllQuanZiSpeakList.do\\?userID=7(%2C|,)12&page=1").containsMatchIn(it) })

        // The like reply's content "4" becomes the shown count, one more than the listed favourNum
        // of 3.
        screen.findViewById<View>(R.id.img_like)!!.performClick()
        rounds = 0
        while ("4" !in screenTexts(screen.window.decorView) && rounds++ < 60) { Start.idle(); Thread.sleep(20) }
        assertTrue(backend.requests.toString(), backend.requests.any { "favour.do?userID=7&keyID=51" in it })
        assertTrue(screenTexts(screen.window.decorView).toString(), "4" in screenTexts(screen.window.decorView))
    }

    @Test
    fun anArticleLikeGoesToTheArticleLikePath() {
        var answer: String? = null
        // The anonymous view saves whichever message comes back, success or failure, so
        // settleUntil can wait on either.
        LikePresenter(object : LikeView {
            override fun likeSuccess(msg: String?) { answer = msg }
            override fun likeFail(error: String?) { answer = error }
        }).like_article(7, 61)
        settleUntil { answer != null }
        assertTrue(backend.requests.toString(), backend.requests.any { "sysArticle/favourSysArticle.do?userID=7&keyID=61" in it })
        // "success" is the reply's content, passed to likeSuccess.
        assertEquals("success", answer)
    }

    @Test
    fun thePolicyArticlesAreListedUnderTheirTitle() {
        // typeID 1 comes back as articleType=1 in the article list request.
        val screen = Robolectric.buildActivity(ThreePolicyActivity::class.java,
            Intent(MyApplication.getInstance(), ThreePolicyActivity::class.java).putExtra("typeID", 1)).setup().get()
        var rounds = 0
        while ("Subsidy for seed drills" !in screenTexts(screen.window.decorView) && rounds++ < 100) { Start.idle(); Thread.sleep(20) }
        // The list is awaited before the title is checked, so both assertions read the loaded
        // screen.
        assertTrue(screenTexts(screen.window.decorView).toString(), "三农政策" in screenTexts(screen.window.decorView))
        assertTrue(screenTexts(screen.window.decorView).toString(), "Subsidy for seed drills" in screenTexts(screen.window.decorView))
        assertTrue(backend.requests.toString(), backend.requests.any { "getArticleList.do" in it && "articleType=1" in it })
    }

    @Test
    fun thePolicyBannerOpensOnTheFirstAdvertWithItsTitleAndDot() {
        // Three adverts replace the empty default; finally puts the empty list back for the other
        // tests.
        replies["/app/adv/getAdv.do"] = """{"result":"success","content":[{"title":"Spring seed fair","advImg":"a.jpg"},
            {"title":"Drip irrigation days","advImg":"b.jpg"},{"title":"Harvest loans","advImg":"c.jpg"}]}"""
        try {
            val screen = Robolectric.buildActivity(ThreePolicyActivity::class.java,
                Intent(MyApplication.getInstance(), ThreePolicyActivity::class.java).putExtra("typeID", 1)).setup().get()
            val banner = screen.findViewById<ViewGroup>(R.id.view_pager)!!
            // dots() is the single RadioGroup among the banner's direct children; singleOrNull
            // returns null while there is none or if there are several.
            fun dots() = (0 until banner.childCount).map { banner.getChildAt(it) }.filterIsInstance<RadioGroup>().singleOrNull()
            // the banner holds its pages and, once the adverts come, a dot for each
            var rounds = 0
            while (dots() == null && rounds++ < 100) { Start.idle(); Thread.sleep(20) }
            assertTrue(screenTexts(screen.window.decorView).toString(), "Spring seed fair" in screenTexts(screen.window.decorView))
            // One dot per advert, with only the first checked while the banner shows its first
            // page.
            assertEquals(listOf(true, false, false), (0 until dots()!!.childCount).map { (dots()!!.getChildAt(it) as RadioButton).isChecked })
        } finally {
            replies["/app/adv/getAdv.do"] = """{"result":"success","content":[]}"""
        }
    }

    @Test
    fun twoFactorPageShowsEachSecretsCodeAndPostsOnlyOtpauthScans() {
        // Integer division makes 59 / 30 time step 1, whose 8-digit SHA-1 code is the published
        // vector.
        assertEquals("9428 7082", totp("12345678901234567890", 59 / 30, "HmacSHA1", 8)) // RFC 6238, T = 59 s

        val screen = Robolectric.buildActivity(Fa2Activity::class.java).setup().get()
        var rounds = 0
        while ("Seed Shop" !in screenTexts(screen.window.decorView) && rounds++ < 40) Start.idle()
        val texts = screenTexts(screen.window.decorView)
        // The codes are computed from the current Unix time in seconds, the same clock the page
        // reads.
        val now = System.currentTimeMillis() / 1000
        // SHA1 with 8 digits every 30 s, SHA256 with 6 digits every 60 s (either side of a window that just turned)
        assertTrue(texts.toString(), listOf(now, now - 1).any { totp("12345678901234567890", it / 30, "HmacSHA1", 8) in texts })
        // The 32-character ASCII seed is the raw form of the SHA-256 secret in the reply, stepped
        // every 60 s as its period parameter says.
        assertTrue(texts.toString(), listOf(now, now - 1).any { totp("12345678901234567890123456789012", it / 60, "HmacSHA256", 6) in texts })
        // The page loads its secrets with one unpaged GET.
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /2fa?usePage=false") })
        // a secret outside base32 shows the error in place of the issuer, and no account or code
        assertTrue(texts.toString(), texts.any { "Unrecognized character" in it })
        assertFalse(texts.toString(), "bob" in texts || "Broken" in texts)

        // the add button scans; a scanned code that is no otpauth URI is refused with a toast and sent nowhere
        screen.findViewById<View>(R.id.floatActionButton)!!.performClick()
        val scan = shadowOf(screen).nextStartedActivity
        assertEquals(ScannerCodeActivity::class.java.name, scan.component!!.className)
        // The request count is taken before the scan result, so any request caused by it would
        // show as a difference.
        val asked = backend.requests.size
        // receiveResult delivers the scanner's result as if it had returned, with the scanned text
        // under option_otpauth.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("option_otpauth", "https://shop.example/item/3"))
        Start.idle()
        // The toast names the refused scheme.
        assertEquals("不支持的协议 https", ShadowToast.getTextOfLatestToast())
        assertEquals(backend.requests.toString(), asked, backend.requests.size)
        // an otpauth scan is posted as it is, with no id
        screen.findViewById<View>(R.id.floatActionButton)!!.performClick()
        // The second scan needs a fresh tap, because the first scanner intent was already
        // consumed.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK,
            Intent().putExtra("option_otpauth", "otpauth://totp/dave?secret=JBFHX9CSUMMI2IFV"))
        rounds = 0
        while (backend.requests.none { it.startsWith("POST /2fa") } && rounds++ < 40) Start.idle()
        assertTrue(backend.requests.toString(), backend.requests.any {
            // The whole request must equal this string: a POST whose only form field is the
            // scanned URI, URL-encoded, with no id field.
            it == "POST /2fa code=otpauth%3A%2F%2Ftotp%2Fdave%3Fsecret%3DJBFHX9CSUMMI2IFV"
        })
    }

    @Test
    fun thePlatformInstructionShowsItsArticleUnderTheArticlesTitleAndAFailedOneEndsThePageThroughItsDialog() {
        // Each call starts from a plain Activity, and RULETYPE_STAND is sent as keyID=15 in the
        // detail request checked below.
        fun instruction(): PlatformInstructionActivity {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            PlatformInstructionActivity.intentThere(from, PlatformInstructionActivity.RULETYPE_STAND, "规则")
            return Robolectric.buildActivity(PlatformInstructionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        }
        try {
            // The reply is set before the screen is built, because the screen asks for its article
            // while being created.
            replies["/app/sysArticle/getArticleDetails.do"] =
                """{"result":"success","content":{"article":{"title":"Platform rules","content":"<p>Trade fairly</p>"}}}"""
            val screen = instruction()
            var rounds = 0
            while ("Platform rules" !in screenTexts(screen.window.decorView) && rounds++ < 40) Start.idle()
            assertTrue(screenTexts(screen.window.decorView).toString(), "Platform rules" in screenTexts(screen.window.decorView))
            assertTrue(backend.requests.toString(), backend.requests.any { "getArticleDetails.do?keyID=15" in it })

            // A second screen is built against the fail reply, while the first one stays as it
            // was.
            replies["/app/sysArticle/getArticleDetails.do"] = """{"result":"fail","error":"no such article"}"""
            val failed = instruction()
            rounds = 0
            // Only a dialog that is showing counts, so an older dismissed dialog cannot satisfy
            // the wait.
            fun shownDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            while (shownDialog()?.let { "no such article" in screenTexts(it) } != true && rounds++ < 40) Start.idle()
            val dialog = shownDialog()!!
            assertTrue(screenTexts(dialog).toString(), "no such article" in screenTexts(dialog))
            // The failed page stays open until the dialog is confirmed.
            assertFalse(failed.isFinishing)
            tapInDialog("确定")
            assertTrue(failed.isFinishing)
        } finally {
            // This path has no default reply, so it is removed rather than restored.
            replies.remove("/app/sysArticle/getArticleDetails.do")
        }
    }

    @Test
    fun theOlderAgencyProductPageListsTheRecommendedGoodsWithTheirShop() {
        replies["/app/agency/getAgencyProductInfoList.do"] = """{"result":"success","content":[{"commodityDetailsKeyID":9,
            "goodsName":"Agency apples","shopName":"Orchard shop","goodsImg":"","goodsImgs":""}]}"""
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            val screen = Robolectric.buildActivity(AgencyProductActivity::class.java, AgencyProductActivity.newIntent(from)).setup().get()
            var rounds = 0
            while ("Agency apples" !in screenTexts(screen.window.decorView) && rounds++ < 40) Start.idle()
            val shown = screenTexts(screen.window.decorView)
            assertTrue(shown.toString(), "Agency apples" in shown && "Orchard shop" in shown)
            // The request must carry exactly this query, in this order.
            assertTrue(backend.requests.toString(), backend.requests.any { "getAgencyProductInfoList.do?isRecommendedProducts=1&page=1" in it })
        } finally {
            replies.remove("/app/agency/getAgencyProductInfoList.do")
        }
    }

    @Test
    fun theAgencyProductPageListsItsGoodsAgainWhenItsViewIsMadeAgain() {
        replies["/app/agency/getAgencyProductInfoList.do"] = """{"result":"success","content":[{"commodityDetailsKeyID":9,
            "goodsName":"Agency apples","shopName":"Orchard shop","goodsImg":"","goodsImgs":""}]}"""
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            val screen = Robolectric.buildActivity(AgencyProductActivity::class.java, AgencyProductActivity.newIntent(from)).setup().get()
            settleUntil { "Agency apples" in screenTexts(screen.window.decorView) }
            // the page's view is taken down and made again while the page itself stays, as on a back stack
            val page = screen.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            // detach destroys the page's view but keeps the fragment, and attach makes the view
            // again, so the list has to be filled a second time.
            screen.supportFragmentManager.beginTransaction().detach(page).commitNow()
            screen.supportFragmentManager.beginTransaction().attach(page).commitNow()
            settleUntil { "Agency apples" in screenTexts(screen.window.decorView) }
        } finally {
            replies.remove("/app/agency/getAgencyProductInfoList.do")
        }
    }

    /**
     * Builds the older detail screen for goodsId and waits up to 101 rounds until the bean is
     * loaded or the screen finishes. A failed load ends the screen, so isFinishing also stops the
     * wait. A final idle lets views bound from the bean settle.
     */
    private fun olderGoodsDetail(goodsId: Int): CommodityDetailsActivity2 {
        val details = Robolectric.buildActivity(CommodityDetailsActivity2::class.java, Intent(MyApplication.getInstance(),
            CommodityDetailsActivity2::class.java).putExtra(CommodityDetailsActivity2.GOODSID, goodsId)).setup().get()
        var rounds = 0
        while (details.commodityDetailsBean == null && !details.isFinishing && rounds++ < 100) { Start.idle(); Thread.sleep(20) }
        Start.idle()
        return details
    }

    @Test
    fun theOlderGoodsDetailShowsTheGoodsItsShopAndItsPictures() {
        val details = olderGoodsDetail(52)

        assertTrue(backend.requests.toString(), backend.requests.any { "getGoodsDetails.do" in it && "goodsID=52" in it })
        val shown = screenTexts(details.window.decorView)
        // discountPrice 12.5 is shown as "¥12.50" rather than goodsPrice 15, and postageState 0
        // gives the free-shipping text.
        assertTrue(shown.toString(), "¥12.50" in shown && "占位 Red apples" in shown && "占位 Orchard shop" in shown && "快递包邮" in shown)
        // The pager's three page titles are read from its adapter in order.
        assertEquals(listOf("商品", "详情", "评价"), details.findViewById<ViewPager>(R.id.vp_content)!!.adapter!!.let { a ->
            (0 until a.count).map { a.getPageTitle(it).toString() } })
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.btn_buy_now)!!.visibility)
        // no video: the goods page shows the pictures alone, a banner of the goods' two images
        val info = details.supportFragmentManager.fragments.filterIsInstance<GoodsInfoFragment>().single()
        val pictures = info.childFragmentManager.fragments.filterIsInstance<GoodsTopPictureFragment>().single()
        // The banner's realCount of 2 comes from goodsImgs "a.jpg,b.jpg" split on the comma.
        assertEquals(2, pictures.requireView().findViewById<Banner<*, *>>(R.id.banner)!!.realCount)
    }

    @Test
    fun theOlderShopsPictureStripKeepsItsGoodsWhenMadeAgainAfterATurn() {
        val shop = Gson().fromJson("""{"content":{"merchant":{"merchantID":3},"goodsData":[{"goodsID":52,"goodsName":"Red apples","goodsImg":"a.jpg"}]}}""",
            ShopDetailsBean::class.java)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The shop is passed through the constructor; the tag lets the test find the fragment
        // again after recreate.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, TopPicFragment(shop), "topPic").commitNow()
        // turned: the system makes the strip again from its class alone
        host.recreate()
        Start.idle()
        val strip = host.get().supportFragmentManager.findFragmentByTag("topPic")!!
        assertEquals("Red apples", strip.requireView().findViewById<TextView>(R.id.txt_content)!!.text.toString())
    }

    @Test
    fun goodsSoldOutOrOffTheShelfCannotBeBoughtAndGoodsGoneOpenTheirNotice() {
        // Both replacements are case-sensitive and need a quote before the key, so postageState is
        // left untouched.
        fun withGoods(stock: Int, state: Int) = GOODS.replace("\"goodsStock\":40", "\"goodsStock\":$stock").replace("\"state\":1", "\"state\":$state")
        try {
            replies["/app/goodsHome/getGoodsDetails.do"] = withGoods(0, 1)
            // Stock 0 turns the buy-now button into the disabled sold-out label.
            val soldOut = olderGoodsDetail(52).findViewById<TextView>(R.id.btn_buy_now)!!
            assertEquals("已售罄", soldOut.text.toString())
            assertFalse(soldOut.isEnabled)

            // State 3 marks the goods off the shelf on the join-cart button.
            replies["/app/goodsHome/getGoodsDetails.do"] = withGoods(40, 3)
            val offShelf = olderGoodsDetail(52).findViewById<TextView>(R.id.btn_join_shop_car)!!
            assertEquals("已下架", offShelf.text.toString())
            assertFalse(offShelf.isEnabled)

            replies["/app/goodsHome/getGoodsDetails.do"] = """{"result":"fail","content":null,"error":"商品不存在"}"""
            // A different ID is used for the missing goods; the fail reply starts GoodsUnExist and
            // ends the detail screen.
            val gone = olderGoodsDetail(53)
            assertEquals(GoodsUnExist::class.java.name, shadowOf(gone).nextStartedActivity.component!!.className)
            assertTrue(gone.isFinishing)
        } finally {
            // The default goods reply is restored, since the other tests expect it.
            replies["/app/goodsHome/getGoodsDetails.do"] = GOODS
        }
    }

    @Test
    fun pullingTheGoodsPageUpShowsTheDescriptionUnderAPlainTitle() {
        val details = olderGoodsDetail(52)
        val info = details.supportFragmentManager.fragments.filterIsInstance<GoodsInfoFragment>().single()
        // The pull-up control on the goods page switches the detail screen to the description
        // layout.
        info.requireView().findViewById<View>(R.id.ll_pull_up)!!.performClick()
        Start.idle()
        // The tab strip is hidden and the plain title shown, and the pull-down control appears for
        // the way back.
        assertEquals(View.GONE, details.findViewById<View>(R.id.psts_tabs)!!.visibility)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.tv_title)!!.visibility)
        assertEquals(View.VISIBLE, info.requireView().findViewById<View>(R.id.ll_pull_down)!!.visibility)
    }

    @Test
    fun aBuyQuantityTooLongForANumberIsCutToTheStockWithANotice() {
        val details = olderGoodsDetail(52)
        // Buy now opens a popup window, found through the application's shadow as the latest one.
        details.findViewById<View>(R.id.btn_buy_now)!!.performClick()
        Start.idle() // ButterKnife takes one click a frame: let it take the next test's clicks
        val quantity = shadowOf(details.application).latestPopupWindow!!.contentView.findViewById<EditText>(R.id.etxt_num)!!
        // Eleven digits exceed Int's maximum of 2147483647, so the field is cut to the stock of
        // 40.
        quantity.setText("12345678901")
        assertEquals("40", quantity.text.toString())
        assertEquals("超过商品库存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePlayerTestScreenPlaysAndPausesItsVideo() {
        val screen = Robolectric.buildActivity(VideoTestActivity::class.java).setup().get()
        val video = screen.findViewById<IjkVideoView>(R.id.video_view)!!
        screen.findViewById<View>(R.id.btn1)!!.performClick()
        // The first button starts playback at once, with no idle in between.
        assertTrue(video.isPlaying)
        Start.idle() // ButterKnife takes one click a frame
        screen.findViewById<View>(R.id.btn2)!!.performClick()
        assertFalse(video.isPlaying)
    }

    /** Idles the main looper until [done], with the backend's replies let in. */
    private fun settleUntil(done: () -> Boolean) {
        // Up to 151 checks with 20 ms sleeps, about 3 s; on timeout the message shows the requests
        // and the latest toast.
        var rounds = 0
        while (!done() && rounds++ < 150) { Start.idle(); Thread.sleep(20) }
        assertTrue("${backend.requests} ${ShadowToast.getTextOfLatestToast()}", done())
    }

    /**
     * Returns the latest dialog's texts, or an empty list when no dialog has been shown.
     */
    private fun dialogText(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { screenTexts(it) }.orEmpty()

    private fun tapInDialog(text: String) {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Clicks the first view in the latest dialog whose untrimmed text equals text, then idles
        // so the dialog's action runs.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text?.toString() == text }.performClick()
        Start.idle()
    }

    @Test
    fun theOlderGoodsOfATypeAreListedWithTheirPriceBuyersAndShop() {
        // discountPrice 28.5 shows as "¥28.50" and xiaoLiang 6 as the buyer count.
        replies["/app/goodsHome/getTypeGoodsList.do"] = """{"result":"success","content":[{"goodsID":71,"goodsName":"River carp",
            "goodsImg":"","discountPrice":28.5,"xiaoLiang":6,"saleType":1,"merchantID":3,"shopName":"Lake fish farm"}]}"""
        try {
            val screen = Robolectric.buildActivity(HomeFisheriesActivity::class.java,
                Intent(MyApplication.getInstance(), HomeFisheriesActivity::class.java).putExtra("typeID", 3)).setup().get()
            // A sale type 1 goods is listed with a prefix before its name.
            settleUntil { "占位 River carp" in screenTexts(screen.window.decorView) }
            val shown = screenTexts(screen.window.decorView)
            assertTrue(shown.toString(), listOf("¥28.50", "6人付款", "Lake fish farm").all { it in shown })
            assertTrue(backend.requests.toString(), backend.requests.any { "getTypeGoodsList.do" in it && "typeID=3" in it && "page=1" in it })
        } finally {
            replies.remove("/app/goodsHome/getTypeGoodsList.do")
        }
    }

    @Test
    fun anOlderGoodsOfNoBadgedSaleTypeIsListedByItsName() {
        replies["/app/goodsHome/getTypeGoodsList.do"] = """{"result":"success","content":[{"goodsID":72,"goodsName":"Pond shrimp",
            "goodsImg":"","discountPrice":12,"xiaoLiang":2,"saleType":0,"merchantID":3,"shopName":"Lake fish farm"}]}"""
        try {
            val screen = Robolectric.buildActivity(HomeFisheriesActivity::class.java,
                Intent(MyApplication.getInstance(), HomeFisheriesActivity::class.java).putExtra("typeID", 3)).setup().get()
            // The wait keys on the buyer count, because this row's name carries no prefix to wait
            // for.
            settleUntil { "2人付款" in screenTexts(screen.window.decorView) }
            val shown = screenTexts(screen.window.decorView)
            assertTrue(shown.toString(), "Pond shrimp" in shown)
        } finally {
            replies.remove("/app/goodsHome/getTypeGoodsList.do")
        }
    }

    /**
     * The default address pair is added by the order tests and removed again by its key.
     */
    private val defaultAddress = "/app/address/getDefaultAddr.do" to """{"result":"success","content":{"addressID":5,"receive":"Li Na",
        "receivephone":"13700000000","withaddress":"8 Orchard Road, Yangling"}}"""

    /**
     * Type 1 selects buy-now; the count goes in as a string, and the goods JSON is parsed into the
     * bean passed as an extra.
     */
    private fun buyNow(goods: String, number: String): OrderComfirm2Activity = Robolectric.buildActivity(OrderComfirm2Activity::class.java,
        Intent(MyApplication.getInstance(), OrderComfirm2Activity::class.java).putExtra(OrderComfirm2Activity.TYPE_KEY, 1)
            .putExtra(OrderComfirm2Activity.GOODS_NUB_KEY, number)
            .putExtra(OrderComfirm2Activity.COMMODITYDETAILSBEAN_KEY, Gson().fromJson(goods, CommodityDetailsBean::class.java))).setup().get()

    @Test
    fun buyingNowOrdersTheGoodsToTheDefaultAddressThenOpensPayForTheTotal() {
        replies += listOf(defaultAddress, "/app/goodsHome/addOrder.do" to """{"result":"success","content":"901"}""",
            "/app/goodsHome/postOrder.do" to """{"result":"success","content":"O901"}""")
        try {
            val screen = buyNow(GOODS, "2")
            settleUntil { "Li Na" in screenTexts(screen.window.decorView) }
            // The total is 2 x 12.50 = 25.00, using the discount price.
            assertEquals("25.00", screen.findViewById<TextView>(R.id.total_money)!!.text.toString())
            // Checkout makes addOrder first, then postOrder, then opens pay.
            screen.findViewById<View>(R.id.settlemenet)!!.performClick()
            settleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            val pay = shadowOf(screen).nextStartedActivity
            assertEquals(OrderPayActivity::class.java.name, pay.component!!.className)
            assertEquals(25.0, pay.getDoubleExtra(OrderComfirm2Activity.PRICE_KEY, 0.0), 0.001)
            // The keyID extra is addOrder's content 901, and the order ID is postOrder's content.
            assertEquals("901", pay.getStringExtra(OrderComfirm2Activity.KEYID_KEY))
            assertEquals("O901", pay.getStringExtra(OrderComfirm2Activity.ORDERID_KEY))
            // The requests are decoded so the JSON inside form fields can be matched.
            val sent = backend.requests.map { URLDecoder.decode(it, "UTF-8") }
            assertTrue(sent.toString(), sent.any { "POST /app/goodsHome/addOrder.do" in it && "goodsID=52" in it && "digit=2" in it })
            // postOrder carries the default address's ID 5 and the order made by addOrder as JSON
            // with keyID 901.
            assertTrue(sent.toString(), sent.any { "POST /app/goodsHome/postOrder.do" in it && "addressID=5" in it && "\"keyID\":901" in it })
            assertTrue(screen.isFinishing)
        } finally {
            listOf(defaultAddress.first, "/app/goodsHome/addOrder.do", "/app/goodsHome/postOrder.do").forEach { replies.remove(it) }
        }
    }

    @Test
    fun aBuyNowOrderWithoutAnAddressIsNotSentAndAPresaleOneCostsItsDeposit() {
        // A null content means the buyer has no default address.
        replies[defaultAddress.first] = """{"result":"success","content":null}"""
        try {
            // Sale type 2 makes the goods a presale, and the extra field with value 20 follows the
            // unit.
            val presale = GOODS.replace("\"saleType\":1", "\"saleType\":2").replace("\"unit\":\"box\"", "\"unit\":\"box\",\"yuShouYuFuKuan_minTuanGou\":20")
            val screen = buyNow(presale, "2")
            settleUntil { backend.requests.any { "getDefaultAddr.do" in it } && ShadowToast.getTextOfLatestToast() == "请添加收货地址" }
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_add_address)!!.visibility)
            // a presale's total is its deposit: 20% of 2 x 12.50
            assertEquals("定金", screen.findViewById<TextView>(R.id.txt_money)!!.text.toString())
            assertEquals("5.00", screen.findViewById<TextView>(R.id.total_money)!!.text.toString())
            ShadowToast.reset()
            // The count of addOrder requests is taken before the tap; it must not change.
            val ordered = backend.requests.count { "addOrder.do" in it }
            screen.findViewById<View>(R.id.settlemenet)!!.performClick()
            Start.idle()
            assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast())
            assertEquals(backend.requests.toString(), ordered, backend.requests.count { "addOrder.do" in it })
        } finally {
            replies.remove(defaultAddress.first)
        }
    }

    private fun cartOrder(cart: String): OrderConfirmActivity = Robolectric.buildActivity(OrderConfirmActivity::class.java,
        OrderConfirmActivity.newIntent(MyApplication.getInstance(), Gson().fromJson(cart, ShoppingCartBean::class.java))).setup().get()

    /**
     * goodsID is keyID + 50, so row 5 sends goods 55; localIsClick marks the row as ticked (1) or
     * not (0).
     */
    private fun cartRow(keyID: Int, name: String, saleType: Int, digit: Int, price: Double, ticked: Int) =
        """{"keyID":$keyID,"goodsID":${keyID + 50},"goodsName":"$name","goodsImg":"","saleType":$saleType,"digit":$digit,"discountPrice":$price,"localIsClick":$ticked}"""

    @Test
    fun theCartsTickedGoodsAreOrderedTogetherAndPaidForAsOne() {
        // The postOrders reply's total of 37.5 goes on to the pay screen.
        replies += listOf(defaultAddress, "/app/goodsHome/postOrders.do" to """{"result":"success","content":{"totalMoney":37.5,"orderNoList":["O77"]}}""")
        try {
            // Ticked rows are apples 2 x 12.5 = 25 and tea 1 x 12.5 = 12.5, which add to 37.50;
            // the unticked pears are left out.
            val screen = cartOrder("""{"result":"success","content":[
                {"merchantID":3,"shopName":"Orchard shop","dataList":[${cartRow(5, "Red apples", 1, 2, 12.5, 1)},${cartRow(6, "Green pears", 1, 1, 9.0, 0)}]},
                {"merchantID":4,"shopName":"Hill tea","dataList":[${cartRow(9, "Spring tea", 1, 1, 12.5, 1)}]}]}""")
            settleUntil { screenTexts(screen.window.decorView).let { "Li Na" in it && "¥37.50" in it } }
            val shown = screenTexts(screen.window.decorView)
            assertTrue(shown.toString(), "Red apples" in shown && "Spring tea" in shown && "Green pears" !in shown)

            screen.findViewById<View>(R.id.settlemenet)!!.performClick()
            settleUntil { shadowOf(screen).peekNextStartedActivity() != null }
            val pay = shadowOf(screen).nextStartedActivity
            assertEquals(OrderPayActivity::class.java.name, pay.component!!.className)
            assertEquals(37.5, pay.getDoubleExtra(OrderPayActivity.PRICE_KEY, 0.0), 0.001)
            // The key IDs of the ticked rows are joined with a comma after each one, trailing
            // comma included.
            assertEquals("5,9,", pay.getStringExtra(OrderPayActivity.KEYID_KEY))
            val sent = backend.requests.map { URLDecoder.decode(it, "UTF-8") }.last { "postOrders.do" in it }
            // Only ticked rows go into the one postOrders request, with the default address.
            assertTrue(sent, "addressID=5" in sent && "\"keyID\":5" in sent && "\"keyID\":9" in sent && "\"keyID\":6" !in sent)
        } finally {
            listOf(defaultAddress.first, "/app/goodsHome/postOrders.do").forEach { replies.remove(it) }
        }
    }

    @Test
    fun aPresaleCartOrderIsSentOnlyOnceTheBuyerAgreesAndThenLeadsToTheOrders() {
        replies += listOf(defaultAddress, "/app/goodsHome/postOrders.do" to """{"result":"success","content":{"totalMoney":0,"orderNoList":["O78"]}}""")
        try {
            // A single ticked presale row, sale type 2.
            val screen = cartOrder("""{"result":"success","content":[{"merchantID":3,"shopName":"Orchard shop","dataList":[${cartRow(7, "Winter dates", 2, 1, 30.0, 1)}]}]}""")
            settleUntil { "Li Na" in screenTexts(screen.window.decorView) }
            screen.findViewById<View>(R.id.settlemenet)!!.performClick()
            Start.idle()
            // The tap shows the deposit agreement dialog instead of sending the order.
            assertTrue(dialogText().toString(), "预售商品定金不支持退款，同意后继续下单。" in dialogText())
            val ordered = backend.requests.count { "postOrders.do" in it }
            // A further idle shows that nothing is sent while the dialog is open.
            Start.idle()
            assertEquals(ordered, backend.requests.count { "postOrders.do" in it })

            // Agreeing sends one order and replaces the dialog with the success notice.
            tapInDialog("同意并下单")
            settleUntil { "下单成功，预售订单需等待卖家确认后才可支付定金。" in dialogText() }
            assertEquals(ordered + 1, backend.requests.count { "postOrders.do" in it })
            // Closing the notice opens the buyer's order list and ends the confirmation screen.
            tapInDialog("明白")
            assertEquals(BuyerOrderManagerActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertTrue(screen.isFinishing)
        } finally {
            listOf(defaultAddress.first, "/app/goodsHome/postOrders.do").forEach { replies.remove(it) }
        }
    }

    @Test
    fun anAfterSaleThatTheSellerSentBackShowsItsDetailAndTheReceiptPart() {
        // shouHouType 4 shows as refund only, and refundMoney 18.0 as "¥18.00".
        replies["/app/goodsHome/getAfterSaleDetalis.do"] = """{"result":"success","content":{"orderInfo":{"orderNo":"O31","goodsName":"Pear box"},
            "afterSaleInfo":{"keyID":431,"orderNo":"O31","shouHouType":4,"refundMoney":18.0,"refundStr":"Wrong size","state":20,
            "createtime":"2026-12-02 09:00","shopName":"Orchard shop"}}}"""
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            SHDSellerHadSendActivity.intentThere(from, "O31")
            val screen = Robolectric.buildActivity(SHDSellerHadSendActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            settleUntil { "Wrong size" in screenTexts(screen.window.decorView) }
            val shown = screenTexts(screen.window.decorView)
            assertTrue(shown.toString(), listOf("退款/售后详情", "仅退款", "¥18.00", "Pear box", "O31", "Orchard shop").all { it in shown })
            // The detail is asked for by the order number passed to intentThere.
            assertTrue(backend.requests.toString(), backend.requests.any { "getAfterSaleDetalis.do?orderNo=O31" in it })
            // state 20: the seller has sent it, and the buyer may confirm the receipt
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llayout_had_send)!!.visibility)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llayout_shouhuo)!!.visibility)
            assertEquals(View.GONE, screen.findViewById<View>(R.id.llayout_finish)!!.visibility)
        } finally {
            replies.remove("/app/goodsHome/getAfterSaleDetalis.do")
        }
    }

    @Test
    fun theLogisticsRowOfAnAfterSaleThatTheSellerSentBackOpensTheSellersCourierAndNumber() {
        // The seller's courier code and tracking number are the values that the logistics row must
        // pass on.
        replies["/app/goodsHome/getAfterSaleDetalis.do"] = """{"result":"success","content":{"orderInfo":{"orderNo":"O32","goodsName":"Plum box"},
            "afterSaleInfo":{"keyID":432,"orderNo":"O32","shouHouType":10,"refundStr":"Wrong size","state":20,
            "merchantKuaiDiCom":"yuantong","merchantKuaiDiNu":"YT3201","createtime":"2026-12-02 09:00","shopName":"Orchard shop"}}}"""
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            SHDSellerHadSendActivity.intentThere(from, "O32")
            val screen = Robolectric.buildActivity(SHDSellerHadSendActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            settleUntil { "Wrong size" in screenTexts(screen.window.decorView) }
            screen.findViewById<View>(R.id.rlayout_wuliu_detail)!!.performClick()
            Start.idle() // ButterKnife takes one click a frame: let it take the next test's clicks
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(LookLogisticsActivity::class.java.name, next.component!!.className)
            // The courier and number go to LookLogisticsActivity under its own extra keys.
            assertEquals("yuantong", next.getStringExtra(LookLogisticsActivity.COM_INTENT))
            assertEquals("YT3201", next.getStringExtra(LookLogisticsActivity.NU_INTENT))
        } finally {
            replies.remove("/app/goodsHome/getAfterSaleDetalis.do")
        }
    }

    @Test
    fun aDynamicIsPostedWithItsOrderAndGoodsAndOneWithoutWordsIsNot() {
        replies["/app/quanZi/add.do"] = """{"result":"success","content":"ok"}"""
        try {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The order number, merchant ID and goods ID passed here come back as orderNo,
            // merchantID and goodsID in the post.
            ReleaseTheDynamicActivity.intentThere(from, "O21", 3, 52)
            val screen = Robolectric.buildActivity(ReleaseTheDynamicActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            // The count is taken first so that the empty tap can be shown to post nothing.
            val posted = backend.requests.count { "quanZi/add.do" in it }
            screen.findViewById<View>(R.id.btn_release)!!.performClick()
            assertEquals("请发表的你想法。", ShadowToast.getTextOfLatestToast())
            Start.idle() // ButterKnife takes one click a frame
            assertEquals(posted, backend.requests.count { "quanZi/add.do" in it })
            screen.findViewById<EditText>(R.id.etxt_content)!!.setText("Sweet pears this year")
            screen.findViewById<View>(R.id.btn_release)!!.performClick()
            // The screen finishes after a successful post, which ends the wait.
            settleUntil { screen.isFinishing }
            // The last add request is decoded to match the text with its spaces.
            val sent = URLDecoder.decode(backend.requests.last { "quanZi/add.do" in it }, "UTF-8")
            assertTrue(sent, listOf("orderNo=O21", "merchantID=3", "goodsID=52", "speakContent=Sweet pears this year").all { it in sent })
        } finally {
            replies.remove("/app/quanZi/add.do")
        }
    }

    @Test
    fun theOlderScannerAsksForTheCameraAndWhenRefusedOffersToAskAgainOrLeave() {
        val screen = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()
        Start.idle()
        val asked = shadowOf(screen).lastRequestedPermission
        // Camera and storage are asked for together, in this order.
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The activity's onRequestPermissionsResult is deprecated; it is called directly to
        // deliver the refusal.
        @Suppress("DEPRECATION")
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        Start.idle()
        assertTrue(dialogText().toString(), "无法获取摄像头、存储权限将无法开启扫码和扫图片二维码功能" in dialogText())
        // Cancel in the refusal dialog ends the scanner rather than asking again.
        tapInDialog("取消")
        assertTrue(screen.isFinishing)
    }
}
