/*
 * Runs the buyer's goods journeys in Robolectric: scanning a code, the goods, shop, category and
 * industry pages, the cart, the order confirmations, group sales, the pay page, an order detail
 * and a review row. Every test talks to one BuyerBackend built from the shared replies map, then
 * checks both what the screens show and the request lines recorded in backend.requests. A test
 * that needs a different answer overwrites one entry of replies and puts the old value back in a
 * finally block, so later tests in the class still see the defaults. Asynchronous work is drained
 * with waitFor, which calls Start.idle in rounds, or with the main looper driven step by step;
 * texts and views walk a window's view tree so assertions can look for shown strings.
 */
package com.alrezo.tornado.buyer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.alrezo.tornado.model.bean.MerchantGoodsTypeEvent
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.EvaluteAdapter
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.uiv2.home.confirmorder.OrderConfirmMergeActivity
import com.alrezo.tornado.model.SupermarketCommodityModel
import com.alrezo.tornado.model.bean.ShoppingCartBean
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean
import com.alrezo.tornado.model.bean.GoodsSystemModel
import com.alrezo.tornado.uiv2.home.industry.IndustryActivity
import com.alrezo.ui.main.home.sixCgoods.OrderComfirm2Activity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderConfirmCartActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderPayActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.SimpleCommodityDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.ui.main.unkonow.ProductTwoCategoriesActivity
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.FengSettings
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.alrezo.tornado.utils.behavior.SecondFloorBehavior
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Goods and cart: a scanned goods code, the goods details, the cart settled into an order confirmation that posts the order, its pay page. */
@RunWith(RobolectricTestRunner::class)
class BuyerGoodsJobsTest {

    /**
     * Everything in here is static and shared by all tests of the class: the replies map keeps
     * whatever a test writes to it, and one backend serves the whole run.
     */
    companion object {
        /** A goods with one picture (the page's picture pager) and one specification of [saleType] (3: a group sale). */
        private fun goods(goodsId: Int, name: String, state: Int, saleType: Int = 1) = """{"result":"success","content":{
            "merchantModel":{"merchantID":3,"shopName":"Orchard shop","logoUrl":"","notice":"","authList":""},
            "commodityDetailsModel":{"commodityDetailsKeyID":$goodsId,"goodsName":"$name","merchantId":3,"state":$state,
            "selectTypeList":"$saleType","goodsImg":"apple.png","goodsImgs":"apple.png","minPrice":12.5,"maxPrice":12.5,"stockSum":40,
            "goodsSaleTypeList":[{"saleType":$saleType,"goodsID":$goodsId,"goodsName":"$name","unit":"kg","discountPrice":12.5,
            "goodsPrice":15,"goodsStock":40,"yuShouYuFuKuan_minTuanGou":2,"multiSpecification":[{"goodsMultiSpecificationKeyID":81,
            "goodsID":$goodsId,"commodityDetailsKeyID":$goodsId,"merchantID":3,"specificationDescribe":"5 kg box","inventory":40,
            "unit":"box","price":12.5,"saleType":$saleType,"moq":1,"valid":1}]}],"description":"<p>Crisp</p>"}}}"""

        /**
         * One shop (merchant 3) with one cart line: keyID 501, goods 52, two boxes. Tests parse
         * this into ShoppingCartBean and mark the line as chosen; the posted order is then
         * expected to carry 501.
         */
        private const val CART = """{"result":"success","content":[{"merchantID":3,"shopName":"Orchard shop","dataList":[
            {"keyID":501,"goodsID":52,"merchantID":3,"goodsName":"Red apples","discountPrice":12.5,"goodsPrice":15,"digit":2,
            "goodsStock":40,"saleType":1,"goodsImg":"","unit":"box","minOrderDigit":1,"invalidTag":1}]}]}"""

        /** What the backend answers; a test may swap a reply for its own case. */
        private val replies = mutableMapOf(
                GOODS to goods(52, "Red apples", 1),
                // the goods page's second floor (its title row sizes the logo in a LinearLayout)
                "/app/xc/getTwoFloor.do" to """{"result":"success","content":[]}""",
                "/app/goodsHome/getMyCart.do" to CART,
                "/app/goodsHome/getInvaildMyCart.do" to """{"result":"success","content":[]}""",
                "/app/goodsHome/getMyCartNum.do" to """{"result":"success","content":2}""",
                "/app/address/getDefaultAddr.do" to ADDRESS,
                FREIGHT to """{"result":"success","content":{"content":{}}}""",
                "/app/goodsHome/submitOrders.do" to """{"result":"success","content":{"totalMoney":30.0,"orderNoList":["O9101"],"unionOrderNo":"U9101","saleType":1}}""",
                "/app/goodsMultiSpecification/getSpecificationInfoListByCommodityDetailsKeyID.do" to """{"result":"success","content":[
                    {"goodsMultiSpecificationKeyID":81,"commodityDetailsKeyID":52,"specificationDescribe":"5 kg box","inventory":40,
                    "moq":1,"unit":"box","price":12.5,"saleType":1,"postageState":1,"preSaleLastDate":"","presaleDeliveryTime":""}]}""",
                "/app/merchant/getMerchant.do" to """{"result":"success","content":{"merchantID":3,"userID":9,"shopName":"Orchard shop",
                    "logoUrl":"","notice":"Fresh fruit every day","authList":""}}""",
                "/app/goodsHome/getNewTypeByGoodsList.do" to """{"result":"success","countNum":1,"content":[{"commodityDetailsKeyID":52,
                    "goodsName":"Red apples","goodsImg":"","minPrice":12.5,"maxPrice":12.5,"selectTypeList":"1","stockSum":40}]}""",
                "/app/goodsHome/getMyTopeList.do" to """{"result":"success","content":[{"typeID":5,"name":"Fruit",
                    "mtype2":[{"typeID":51,"name":"Apples"},{"typeID":52,"name":"Pears"}]}]}""",
                "/app/orderPay/orderPay.do" to """{"result":"fail","error":"订单已关闭"}""",
                "/app/goodsHome/postOrders.do" to """{"result":"success","content":{"totalMoney":25.0,"orderNoList":["O9001"],"unionOrderNo":"U9001","saleType":1}}""",
                // the specification that the goods page checks first (its selection record, which the sheet reads)
                "/app/v1/goodsHome/getRecommendSpecification.do" to """{"result":"success","content":{"content":{"goodsMultiSpecificationKeyID":81}}}""",
                "/app/goodsHome/getReviewListPlus.do" to """{"result":"success","content":[]}""",
                "/app/combinedSales/getDoubleCatState.do" to """{"result":"success","content":{"isHaveLive":0}}""",
                // the older single-goods confirmation: the order is added, then posted under the key that it is added as
                "/app/goodsHome/addOrder.do" to """{"result":"success","content":"9101"}""",
                "/app/goodsHome/postOrder.do" to """{"result":"success","content":"O9101"}""",
                // an industry's page: the goods of its class and its sub-classes
                "/app/goodsHome/findGoodsInfoListByType.do" to """{"result":"success","countNum":1,"content":[{"commodityDetailsKeyID":53,
                    "goodsName":"Snow pears","goodsImg":"","minPrice":8.5,"maxPrice":8.5,"selectTypeList":"1","stockSum":20,"shopName":"Orchard shop"}]}""",
                "/app/merchant/getGoodsTypeByParent.do" to """{"result":"success","content":[{"typeID":51,"name":"Apples","parent":5},
                    {"typeID":52,"name":"Pears","parent":5}]}""",
                "/app/tuanGou/getCanTuanList.do" to """{"result":"success","content":[]}""",
                "/app/tuanGou/startTuanGou.do" to """{"result":"success","content":{"totalMoney":22.0,"orderNo":"G9201"}}""",
            )

        /**
         * By default the freight reply has an empty inner content, so no delivery option is
         * offered; the buy-now and presale tests swap in a template keyed by specification 81.
         */
        private const val FREIGHT = "/app/freightManagement/getGoodsShippingInfo.do"
        private const val GOODS = "/app/combinedSales/getNewGoodsDetailsByGoodsIDV1.do"

        /**
         * addressID 31 is the value the order-posting tests look for in the sent requests; the
         * no-address test blanks this reply and restores it from this constant.
         */
        private const val ADDRESS = """{"result":"success","content":{"addressID":31,"receive":"Li Lei","receivephone":"13800000000",
            "withaddress":"12 Orchard Road","provinceCityArea":"Zhejiang Hangzhou"}}"""

        private val backend by lazy { BuyerBackend(replies) }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }

    /**
     * Runs before every test, so each test's fresh Robolectric application is pointed at the
     * shared backend again.
     */
    @Before
    fun pointAtTheBackend() = backend.pointAppHere()

    @Test
    fun aScannedGoodsCodeOpensTheGoodsDetails() {
        // The scanner is created and resumed without a camera; the scan is delivered below as an
        // activity result.
        val scanner = Robolectric.buildActivity(ScannerCodeActivity::class.java).setup().get()
        // the scan SDK hands its result back as an activity result
        val result = Intent().putExtra("SCAN_RESULT", HmsScan(HmsScan.QRCODE_SCAN_TYPE, "https://qr.example/?param=2=52-3-1"))
        // Request code 1000 and RESULT_OK are passed in together with the HmsScan, so the
        // scanner's result handler runs as if the scan SDK had returned.
        shadowOf(scanner).callOnActivityResult(1000, Activity.RESULT_OK, result)
        // Lets the work that the result posted run before the started activity is read.
        Start.idle()
        // nextStartedActivity takes the intent off the shadow's queue, so a second read would
        // return the next start or null.
        val open = shadowOf(scanner).nextStartedActivity
        // The scanned text carries 52 inside its parameter, so the goods page must open for goods
        // 52, and the scanner must finish after handing off.
        assertEquals(CommodityDetailsMergeActivity::class.java.name, open.component!!.className)
        assertEquals(52, open.getIntExtra("goods_id", 0))
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun aShopScanningItsOrdersShareCodeOpensTheOrdersDetails() {
        // The signed-in user belongs to merchant 3, the same merchant as the order in the detail
        // reply below.
        FengSettings.isLogin = true
        FengViewModel.userBean = UserBean.Content().apply { userID = 9; merchantID = 3 }
        // the app's own code names a record on the server, which holds the order's share model
        val share = Base64Util.encodeData("""{"type":12,"orderNo":"O9301"}""")
        // Only this test requests these two paths, so they are added without being removed
        // afterwards.
        replies["/app/qrCode/getQRCode.do"] = """{"result":"success","content":{"content":"$share"}}"""
        replies["/app/goodsHome/getShoppingOrderDetailsByOrderNo.do"] = """{"result":"success","content":{"orderNo":"O9301",
            "mergeOrderNo":"M9301","merchantID":3,"state":1}}"""
        // The controller is kept so the scanner can be taken through pause, stop and destroy once
        // it finishes.
        val controller = Robolectric.buildActivity(ScannerCodeActivity::class.java).setup()
        val scanner = controller.get()
        // The scanned address carries an encoded code in its s parameter rather than a goods
        // parameter, which sends the scanner to the QR lookup instead of a goods page.
        val result = Intent().putExtra("SCAN_RESULT", HmsScan(HmsScan.QRCODE_SCAN_TYPE, "https://qr.example/?s=" + Base64Util.encodeData("Q77")))
        shadowOf(scanner).callOnActivityResult(1000, Activity.RESULT_OK, result)
        // one task at a time, as Android runs it: a finished scanner is destroyed (its lookups dropped) before a later reply
        // arrives; what else it starts (its permission request) is passed over
        val main = shadowOf(Looper.getMainLooper())
        // Holds the seller order detail intent once it is seen; it stays null if it never starts.
        var open: Intent? = null
        // Runs at most 400 passes. Each pass runs one main-looper task, or sleeps 10 ms when the
        // looper is idle so that background replies can be posted, which gives about four seconds
        // of idle waiting in the worst case.
        for (step in 0 until 400) {
            // Each pass takes the next recorded start. Starts that are not the seller detail, such
            // as the permission request, are consumed and dropped here.
            val started = shadowOf(scanner).nextStartedActivity
            if (started?.component?.className == SellerOrderDetailActivity::class.java.name) { open = started; break }
            // A finishing scanner is destroyed right away, before the next task, as Android would
            // do, so replies that arrive later reach a destroyed activity rather than a live one.
            if (scanner.isFinishing && !scanner.isDestroyed) controller.pause().stop().destroy()
            if (main.isIdle) Thread.sleep(10) else main.runOneTask()
        }
        // Checked first and with the request list as its message, so a failure shows whether the
        // order lookup was ever sent.
        assertTrue(backend.requests.toString(), backend.requests.any { "getShoppingOrderDetailsByOrderNo.do?orderNo=O9301" in it })
        assertEquals(SellerOrderDetailActivity::class.java.name, open?.component?.className)
        // The merge order number comes from the detail reply's mergeOrderNo, not from the share
        // model, which only names O9301.
        assertEquals("M9301", open!!.getStringExtra("extra_merge_order_no"))
    }

    @Test
    fun goodsDetailsLoadTheGoodsAndOfferTheCartAndBuyButtons() {
        // Opens goods 52 through the page's own newIntent, the same way the other goods-page tests
        // do.
        val details = Robolectric.buildActivity(CommodityDetailsMergeActivity::class.java,
            CommodityDetailsMergeActivity.newIntent(RuntimeEnvironment.getApplication(), 52, 0)).setup().get()
        // The goods name only shows after the details reply has been bound.
        waitFor { "Red apples" in texts(details.window.decorView) }

        // The details request must name goods 52 in its parameters.
        assertTrue(backend.requests.toString(), backend.requests.any { "getNewGoodsDetailsByGoodsIDV1.do" in it && "goodsID=52" in it })
        val shown = texts(details.window.decorView)
        // Both action labels must be somewhere in the window's text, and the add-to-cart button
        // must be visible.
        assertTrue(shown.toString(), "加入购物车" in shown && "立即购买" in shown)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.button_option_add_to_cart)!!.visibility)
    }

    @Test
    fun aLongPullDownTheGoodsOpensItsSecondFloor() {
        val details = Robolectric.buildActivity(CommodityDetailsMergeActivity::class.java,
            CommodityDetailsMergeActivity.newIntent(RuntimeEnvironment.getApplication(), 52, 0)).setup().get()
        // Waits until the second-floor fragment is attached, since its reply sizes the floor
        // before any drag can open it.
        waitFor { details.supportFragmentManager.findFragmentById(R.id.frameLayoutTwoFloor) != null }
        // a finger drags the goods' scroll view down most of the window, through the window's touch dispatch
        val root = details.window.decorView
        // The scroll container's position in the window; from[1] is its top edge, where the drag
        // starts.
        val from = IntArray(2).also { details.findViewById<View>(R.id.scroll_container)!!.getLocationInWindow(it) }
        val at = SystemClock.uptimeMillis()
        // Twelve events: step 0 presses down, steps 1 to 10 move, and step 11 lifts at the same
        // spot as step 10. With the top at 100 and a window 800 high, y runs 110, then 178.8 at
        // step 1, and reaches 798 at steps 10 and 11.
        for (step in 0..11) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val y = from[1] + 10f + (root.height - from[1] - 12f) * minOf(step, 10) / 10
            // Events go through the decor view's dispatchTouchEvent, so the CoordinatorLayout's
            // behaviours and the scroll view receive them as a real finger's would; x stays at the
            // window's centre.
            root.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, root.width / 2f, y, 0))
            // Advances the clock 16 ms per event so that the behaviour's scrolling and posted work
            // run between moves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // A further half second lets the floor's settling finish before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val twoFloor = details.findViewById<View>(R.id.frameLayoutTwoFloor)!!
        // The state is read from the SecondFloorBehavior attached through the floor's
        // CoordinatorLayout params. The floor must also sit at translation 0, and the title bar
        // must be gone.
        assertEquals(4, ((twoFloor.layoutParams as CoordinatorLayout.LayoutParams).behavior as SecondFloorBehavior).state)
        assertEquals(0f, twoFloor.translationY, 0f)
        assertEquals(View.GONE, details.findViewById<View>(R.id.relative_layout_title_bar)!!.visibility)
    }

    @Test
    fun theSimpleGoodsDetailsListTheSpecificationsOfTheGoods() {
        // The goods is parsed from JSON into the model that a caller hands to the page, with no
        // specification in it; the page has to fetch the specifications itself.
        val goods = Gson().fromJson("""{"commodityDetailsKeyID":52,"merchantId":3,"goodsName":"Red apples","shopName":"Orchard shop",
            "goodsImg":"","goodsImgs":"","minPrice":12.5,"maxPrice":12.5,"selectTypeList":"1","description":"<p>Fresh</p>"}""", SupermarketCommodityModel::class.java)
        val details = Robolectric.buildActivity(SimpleCommodityDetailActivity::class.java,
            SimpleCommodityDetailActivity.newIntent(RuntimeEnvironment.getApplication(), goods)).setup().get()
        waitFor { "5 kg box" in texts(details.window.decorView) }

        // The specification list must be requested by the goods key 52.
        assertTrue(backend.requests.toString(), backend.requests.any { "getSpecificationInfoListByCommodityDetailsKeyID.do" in it && "commodityDetailsKeyID=52" in it })
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), "Red apples" in shown && "5 kg box" in shown)
    }

    @Test
    fun theSimpleGoodsDetailsListAPlainSpecificationThatHasNoPresaleDate() {
        // The default specification reply is kept so that it can be put back in finally; the other
        // tests expect the one with presale fields.
        val specifications = "/app/goodsMultiSpecification/getSpecificationInfoListByCommodityDetailsKeyID.do"
        val withDate = replies.getValue(specifications)
        // a goods on sale now: its record carries no presale last date at all
        replies[specifications] = """{"result":"success","content":[{"goodsMultiSpecificationKeyID":82,"commodityDetailsKeyID":52,
            "specificationDescribe":"10 kg crate","inventory":30,"moq":1,"unit":"crate","price":22,"saleType":1,"postageState":0}]}"""
        try {
            val goods = Gson().fromJson("""{"commodityDetailsKeyID":52,"merchantId":3,"goodsName":"Red apples","shopName":"Orchard shop",
                "goodsImg":"","goodsImgs":"","minPrice":22,"maxPrice":22,"selectTypeList":"1","description":"<p>Fresh</p>"}""", SupermarketCommodityModel::class.java)
            val details = Robolectric.buildActivity(SimpleCommodityDetailActivity::class.java,
                SimpleCommodityDetailActivity.newIntent(RuntimeEnvironment.getApplication(), goods)).setup().get()
            waitFor { "10 kg crate" in texts(details.window.decorView) }
            // An extra idle after the row appears, so that the rest of the row's binding finishes
            // before its date view is read.
            Start.idle()

            val shown = texts(details.window.decorView)
            // The new record's specificationDescribe and its postage label must both show.
            assertTrue(shown.toString(), "10 kg crate" in shown && "包邮" in shown)
            // the row's presale date is left empty
            assertEquals("", details.findViewById<TextView>(R.id.text_view_pre_sale_last_date)!!.text.toString())
        } finally {
            // Put back even when an assertion fails, because replies outlives this test.
            replies[specifications] = withDate
        }
    }

    @Test
    fun theCartSettlesOnlyChosenGoodsIntoTheCartOrderConfirmation() {
        // userBean is static, so each test that needs a signed-in buyer sets it again instead of
        // relying on an earlier test.
        FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
        val cart = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        waitFor { "Red apples" in texts(cart.window.decorView) }
        assertTrue(backend.requests.toString(), backend.requests.any { "getMyCart.do" in it })

        // nothing chosen yet: the cart asks for a choice and opens nothing
        cart.findViewById<View>(R.id.button_settlement)!!.performClick()
        // With no line chosen, settlement only shows this toast, and no activity start is
        // recorded.
        assertEquals("请选择你要购买的商品", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(cart).nextStartedActivity)

        // Select-all marks every line, and the idle lets the selection apply before settlement is
        // pressed again.
        cart.findViewById<View>(R.id.linear_layout_settlement_select_all)!!.performClick()
        Start.idle()
        cart.findViewById<View>(R.id.button_settlement)!!.performClick()
        val confirm = shadowOf(cart).nextStartedActivity
        assertEquals(OrderConfirmCartActivity::class.java.name, confirm.component!!.className)
    }

    @Test
    fun theCartOrderConfirmationPostsTheOrderToTheDefaultAddressAndOffersPay() {
        FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
        // localIsClick = 1 marks the one cart line as chosen, as the cart does after a selection,
        // so the confirmation has something to settle.
        val bean = Gson().fromJson(CART, ShoppingCartBean::class.java).apply { content[0].dataList[0].localIsClick = 1 }
        val confirm = Robolectric.buildActivity(OrderConfirmCartActivity::class.java,
            OrderConfirmCartActivity.newIntent(RuntimeEnvironment.getApplication(), bean)).setup().get()
        // The default address reply's receiver shows once the address has loaded; settling earlier
        // would have no address to post.
        waitFor { "Li Lei" in texts(confirm.window.decorView) }

        confirm.findViewById<View>(R.id.settlemenet)!!.performClick()
        // The pay dialog appears only after the order post has been answered, so its tag marks the
        // end of the round trip.
        waitFor { confirm.supportFragmentManager.findFragmentByTag("PayDialogFragment") != null }
        // firstOrNull().toString() gives the string "null" when no post was sent, so the checks
        // below fail with a message instead of throwing.
        val posted = backend.requests.firstOrNull { "postOrders.do" in it }.toString()
        // On failure, the message bundles the requests, the latest toast and the texts of every
        // shown dialog, to show where the flow stopped.
        assertTrue(backend.requests.toString() + ShadowToast.getTextOfLatestToast() + ShadowDialog.getShownDialogs()
            .flatMap { texts(it.window!!.decorView) }, "postOrders.do" in posted)
        // 31 comes from the ADDRESS reply and 501 is the cart line's keyID from CART.
        assertTrue(posted, "addressID=31" in posted && "501" in posted)
        assertTrue(confirm.supportFragmentManager.findFragmentByTag("PayDialogFragment") is PayDialogFragment)
    }

    @Test
    fun aBalancePaySendsThePayPasswordInTheFormBodyNotInTheAddress() {
        // The suspend call is made directly on the dialog's view model under runBlocking, with no
        // UI, and it completes before the request list is read.
        runBlocking { PayDialogFragment.MyViewModel().authNongYeBaoXianPayNJF("N77", "pw-secret") }
        val sent = backend.requests.first { "authNongYeBaoXianPay.do" in it }
        // Each recorded request starts with its method and a space, so split(' ')[1] is the
        // address. The password must not appear there and must appear as payPwd in the body.
        assertTrue(sent, sent.startsWith("POST ") && "pw-secret" !in sent.split(' ')[1] && "payPwd=pw-secret" in sent)
    }

    @Test
    fun withoutAnAddressTheOrderConfirmationAsksForOneAndPostsNothing() {
        // A null content means the buyer has no default address.
        replies["/app/address/getDefaultAddr.do"] = """{"result":"success","content":null}"""
        try {
            FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
            val bean = Gson().fromJson(CART, ShoppingCartBean::class.java).apply { content[0].dataList[0].localIsClick = 1 }
            val confirm = Robolectric.buildActivity(OrderConfirmCartActivity::class.java,
                OrderConfirmCartActivity.newIntent(RuntimeEnvironment.getApplication(), bean)).setup().get()
            // Waits for the address request to be sent, then idles so that its null answer has
            // been handled before settlement is pressed.
            waitFor { backend.requests.any { "getDefaultAddr.do" in it } }
            Start.idle()
            confirm.findViewById<View>(R.id.settlemenet)!!.performClick()
            Start.idle()
            assertTrue(backend.requests.toString(), backend.requests.none { "postOrders.do" in it })
            // Dialog texts are gathered untrimmed from every view of every shown dialog, since the
            // address prompt is shown in a dialog rather than a toast.
            val asked = ShadowDialog.getShownDialogs().flatMap { views(it.window!!.decorView) }
                .mapNotNull { (it as? TextView)?.text?.toString() }
            assertTrue(asked.toString(), "请添加收货地址" in asked)
        } finally {
            // Restores the default address for the tests that post orders.
            replies["/app/address/getDefaultAddr.do"] = ADDRESS
        }
    }

    @Test
    fun thePayPageAsksForAWayToPayThenSendsTheOrderAndShowsTheRefusalAndBackLeadsToTheOrders() {
        // Opens the pay page for a buy-now order of 25.0, merge number M1001 and order O9001; the
        // merge number is what the pay request must carry.
        val pay = Robolectric.buildActivity(OrderPayActivity::class.java, OrderPayActivity.newIntent(RuntimeEnvironment.getApplication(),
            OrderPayActivity.TYPE_BUYNOW, 25.0, "M1001", "O9001")).setup().get()
        // Paying with no way of paying chosen only shows a toast; the idle below makes sure that
        // no pay request is sent late.
        pay.findViewById<View>(R.id.pay)!!.performClick()
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast())
        Start.idle()
        assertTrue(backend.requests.toString(), backend.requests.none { "orderPay.do" in it })

        // Choosing the zfb row sets payType=ZFB. The backend's orderPay reply is a failure, and
        // its error text is expected as the toast.
        pay.findViewById<View>(R.id.zfb_layout)!!.performClick()
        pay.findViewById<View>(R.id.pay)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "订单已关闭" }
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests.toString(), backend.requests.any { "orderPay.do" in it && "payType=ZFB" in it && "mergeOrderNo=M1001" in it })

        // Back from the pay page opens the buyer's order list and finishes the page, whether or
        // not the payment went through.
        pay.onBackPressedDispatcher.onBackPressed()
        assertEquals(BuyerOrderManagerActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun aShopsHomeAsksForTheShopAndListsItsGoods() {
        // Opens the home of shop 3, which must ask for the merchant and for its goods list by
        // merchantId 3.
        val shop = Robolectric.buildActivity(ShopDetailsMergeActivity::class.java,
            ShopDetailsMergeActivity.newIntent(RuntimeEnvironment.getApplication(), 3)).setup().get()
        waitFor { "Red apples" in texts(shop.window.decorView) }
        // Repeated after waitFor because waitFor gives up silently when its rounds run out; this
        // is the check that fails.
        assertTrue(texts(shop.window.decorView).toString(), "Red apples" in texts(shop.window.decorView))
        assertTrue(backend.requests.toString(), backend.requests.any { "getMerchant.do?merchantID=3" in it } &&
            backend.requests.any { "getNewTypeByGoodsList.do" in it && "merchantId=3" in it })
    }

    @Test
    fun aShopsMenuOpenedWhileTheShopLoadsMarksItsUnreadNoticeRowWhenTheShopArrives() {
        // the shop as the backend sends it, with its type
        val merchant = replies.getValue("/app/merchant/getMerchant.do")
        // Inserts a shopType field ahead of shopName by plain text replacement, so the rest of the
        // default merchant reply stays as it was.
        replies["/app/merchant/getMerchant.do"] = merchant.replace("\"shopName\"", "\"shopType\":\"ziYing\",\"shopName\"")
        try {
            // Only create() runs here, so the shop's reply cannot have been handled when the menu
            // opens below.
            val opening = Robolectric.buildActivity(ShopDetailsMergeActivity::class.java,
                ShopDetailsMergeActivity.newIntent(RuntimeEnvironment.getApplication(), 3)).create()
            // the title bar's menu is opened before the shop's reply is handled
            opening.get().findViewById<View>(R.id.title_right)!!.performClick()
            // The menu is a popup window, found through the application shadow's latest popup and
            // its menu_list.
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<ListView>(R.id.menu_list)!!
            // The rest of the lifecycle runs only after the menu is open, so the shop reply
            // arrives while the menu already exists.
            val shop = opening.start().postCreate(null).resume().visible().get()
            // the shop has a notice that was never read: the page's dot shows, and the open menu's notice row gets it too
            waitFor { shop.findViewById<View>(R.id.image_view_red_point)!!.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, shop.findViewById<View>(R.id.image_view_red_point)!!.visibility)
            // The menu has seven rows; index 5 is the notice row.
            assertEquals(7, menu.adapter.count)
            // getView with a null convertView builds a fresh row from the adapter's current data,
            // so it reflects the unread dot set after the reply.
            val noticeRow = menu.adapter.getView(5, null, menu)
            // Empty texts are dropped, so only the row's label remains to compare.
            assertEquals(listOf("卖家公告"), texts(noticeRow).filter { it.isNotEmpty() })
            assertEquals(View.VISIBLE, noticeRow.findViewById<View>(R.id.view_red_point)!!.visibility)
        } finally {
            replies["/app/merchant/getMerchant.do"] = merchant
        }
    }

    /** Takes the goods type that a shop's categories page hands on. */
    class PickedType {
        /**
         * Starts at 0, so a click that posts no event leaves 0 and fails the assertion against 52.
         */
        var typeId = 0
        /**
         * EventBus's default thread mode delivers on the posting thread, so a post made during
         * performClick sets typeId before the click returns.
         */
        @Subscribe fun on(event: MerchantGoodsTypeEvent) { typeId = event.mTypeID2 }
    }

    @Test
    fun aShopsCategoriesListItsSubTypesAndThePickedOneIsHandedOn() {
        // A plain activity serves as the starting point, so that the intent the page's own
        // intentThere builds can be captured from its shadow.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ProductTwoCategoriesActivity.intentThere(from, 3)
        val page = Robolectric.buildActivity(ProductTwoCategoriesActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { "Pears" in texts(page.window.decorView) }
        assertTrue(backend.requests.toString(), backend.requests.any { "getMyTopeList.do?merchantID=3" in it })
        assertTrue(texts(page.window.decorView).toString(), listOf("Apples", "Pears").all { it in texts(page.window.decorView) })

        // Registered only around the click and unregistered in finally, because the default
        // EventBus is process-wide and would keep this subscriber for later tests.
        val picked = PickedType().also { EventBus.getDefault().register(it) }
        try {
            views(page.window.decorView).first { (it as? TextView)?.text?.toString() == "Pears" }.performClick()
            // 52 is the typeID of Pears in the getMyTopeList reply's mtype2 list, and the page
            // finishes after handing it on.
            assertEquals(52, picked.typeId)
            assertTrue(page.isFinishing)
        } finally {
            EventBus.getDefault().unregister(picked)
        }
    }

    @Test
    fun buyingNowConfirmsTheOneGoodsWithItsFreightAndSubmitsItsOrderThenOffersPay() {
        val noFreight = replies.getValue(FREIGHT)
        // The freight template is keyed by specification 81 and offers express delivery with a
        // freight of 5.
        replies[FREIGHT] = """{"result":"success","content":{"content":{"81":{"goodsMultiSpecificationKeyID":81,
            "expressInfo":{"simpleInfo":"快递","freight":5}}}}}"""
        try {
            FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
            // The goods is parsed from the same JSON the goods page receives, then given the local
            // fields that the specification sheet sets: a volume of 2 and freight template 9.
            val goods = Gson().fromJson(goods(52, "Red apples", 1), CommodityContentGroupModel::class.java)
            // as the goods details' specification sheet opens it for "buy now": one specification, two of it
            goods.content.commodityDetailsModel.goodsSaleTypeList[0].multiSpecification[0].apply { localVolume = 2; freightManagementKeyId = 9 }
            // The confirmation is built straight from its newIntent with the goods and
            // specification 81, skipping the goods page.
            val confirm = Robolectric.buildActivity(OrderConfirmMergeActivity::class.java,
                OrderConfirmMergeActivity.newIntent(RuntimeEnvironment.getApplication(), 1, goods, 1, 81, 2)).setup().get()
            // the specification's freight template offers express delivery, which is chosen
            waitFor { "Li Lei" in texts(confirm.window.decorView) && "快递配送" in texts(confirm.window.decorView) }
            assertTrue(backend.requests.toString(), backend.requests.any { "getGoodsShippingInfo.do" in it })

            confirm.findViewById<View>(R.id.button_settlement)!!.performClick()
            waitFor { confirm.supportFragmentManager.findFragmentByTag("PayDialogFragment") != null }
            // The order goes out as URL-encoded JSON, so it is decoded before looking for the
            // address, specification, quantity and status fields.
            val sent = java.net.URLDecoder.decode(backend.requests.firstOrNull { "submitOrders.do" in it }.toString(), "UTF-8")
            assertTrue(sent, listOf("\"addressID\":31", "\"goodsMultiSpecificationKeyID\":81", "\"digit\":2", "\"status\":0").all { it in sent })
            assertTrue(confirm.supportFragmentManager.findFragmentByTag("PayDialogFragment") is PayDialogFragment)
        } finally {
            replies[FREIGHT] = noFreight
        }
    }

    @Test
    fun aPresaleBoughtInFullKeepsTheFullPriceWhenTheQuantityChanges() {
        val noFreight = replies.getValue(FREIGHT)
        // The same express template as in the buy-now test, with a freight of 5, so the totals
        // below include 5.
        replies[FREIGHT] = """{"result":"success","content":{"content":{"81":{"goodsMultiSpecificationKeyID":81,
            "expressInfo":{"simpleInfo":"快递","freight":5}}}}}"""
        try {
            FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
            // a presale (sale type 2) of 12.5 a box with a 30% deposit, two boxes, as the presale sheet opens it
            val goods = Gson().fromJson(goods(52, "Red apples", 1, saleType = 2), CommodityContentGroupModel::class.java)
            goods.content.commodityDetailsModel.goodsSaleTypeList[0].multiSpecification[0].apply {
                // A prepaymentRatio of 30 is a 30% deposit. At three boxes it would be 37.5 × 0.3
                // = 11.25, the total that must not appear.
                localVolume = 2; freightManagementKeyId = 9; prepaymentRatio = 30 }
            val confirm = Robolectric.buildActivity(OrderConfirmMergeActivity::class.java,
                OrderConfirmMergeActivity.newIntent(RuntimeEnvironment.getApplication(), 1, goods, 2, 81, 2)).setup().get()
            waitFor { "Li Lei" in texts(confirm.window.decorView) && "快递配送" in texts(confirm.window.decorView) }
            val total = confirm.findViewById<TextView>(R.id.text_view_total_money)!!

            // Choosing to pay in full gives two boxes at 12.5 = 25 plus 5 freight = 30.
            confirm.findViewById<View>(R.id.text_view_pay_all)!!.performClick()
            assertTrue(total.text.toString(), "30" in total.text.toString())  // 25 + 5 freight
            // One more box: 3 × 12.5 = 37.5 plus 5 freight = 42.5, and the goods price must read
            // 37.5 rather than a deposit.
            confirm.findViewById<View>(R.id.text_view_add)!!.performClick()
            waitFor { "42.5" in total.text.toString() }
            // three boxes in full: 37.5 + 5 freight (not the 11.25 deposit + 5)
            assertTrue(total.text.toString(), "42.5" in total.text.toString())
            assertTrue(confirm.findViewById<TextView>(R.id.text_view_commodity_price)!!.text.toString().contains("37.5"))
        } finally {
            replies[FREIGHT] = noFreight
        }
    }

    /** Opens the goods page of goods 52, signed in, taps its buy button and waits until its specification sheet shows [buyLabel]. */
    private fun specificationSheet(buyLabel: String): Pair<CommodityDetailsMergeActivity, View> {
        // Sets the signed-in flag and user 7 together, since the goods page's buy button is
        // pressed signed in.
        FengSettings.isLogin = true
        FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
        val details = Robolectric.buildActivity(CommodityDetailsMergeActivity::class.java,
            CommodityDetailsMergeActivity.newIntent(RuntimeEnvironment.getApplication(), 52, 0)).setup().get()
        waitFor { "Red apples" in texts(details.window.decorView) }
        // The goods page's buy button opens the specification sheet as a dialog fragment; the idle
        // lets it attach.
        details.findViewById<View>(R.id.button_option_buy)!!.performClick()
        Start.idle()
        // The sheet is found by its fragment tag; requireView throws if its view has not been
        // created yet.
        val sheet = (details.supportFragmentManager.findFragmentByTag("SelectSpecificationAllDialogFragment") as DialogFragment).requireView()
        // the sheet checks the specification that its selection record names (the first one in stock, at its minimum order)
        waitFor { sheet.findViewById<TextView>(R.id.button_option_buy)!!.text.toString() == buyLabel }
        assertEquals(buyLabel, sheet.findViewById<TextView>(R.id.button_option_buy)!!.text.toString())
        return details to sheet
    }

    @Test
    fun theGoodsPagesBuyNowGoesThroughTheSpecificationSheetToTheConfirmationOfTheCheckedSpecification() {
        // With the ordinary goods, the sheet's button reads as a plain buy.
        val (details, sheet) = specificationSheet("立即购买")
        sheet.findViewById<View>(R.id.button_option_buy)!!.performClick()
        val confirm = shadowOf(details).nextStartedActivity
        assertEquals(OrderConfirmMergeActivity::class.java.name, confirm.component!!.className)
        // The confirmation gets buy type 1, specification 81 (the one named by the recommendation
        // reply) and a quantity of 1, the specification's minimum order.
        assertEquals(listOf(1, 81, 1), listOf("extra_buy_type", "extra_specification_id", "extra_number").map { confirm.getIntExtra(it, 0) })
    }

    @Test
    fun aGroupSalesSheetStartsAGroupWhoseOrderIsPostedAsAGroupAndOffersPay() {
        val ordinary = replies.getValue(GOODS)
        // The same goods with sale type 3, so the sheet offers to start a group.
        replies[GOODS] = goods(52, "Red apples", 1, saleType = 3)
        try {
            val (details, sheet) = specificationSheet("发起拼单")
            // The sheet asks which groups of goods 52 can be joined; the default answer is an
            // empty list.
            assertTrue(backend.requests.toString(), backend.requests.any { "getCanTuanList.do?goodsID=52" in it })
            sheet.findViewById<View>(R.id.button_option_buy)!!.performClick()
            val next = shadowOf(details).nextStartedActivity
            // no group to join: the order starts one
            assertEquals(4, next.getIntExtra("extra_buy_type", 0))
            // The captured intent is used as-is to build the confirmation, so it carries what the
            // sheet put in it.
            val confirm = Robolectric.buildActivity(OrderConfirmMergeActivity::class.java, next).setup().get()
            waitFor { "Li Lei" in texts(confirm.window.decorView) }
            confirm.findViewById<View>(R.id.button_settlement)!!.performClick()
            waitFor { confirm.supportFragmentManager.findFragmentByTag("PayDialogFragment") != null }
            // The group start is sent as plain parameters, so no decoding is needed before
            // checking goods, specification, address and quantity 1.
            val sent = backend.requests.firstOrNull { "startTuanGou.do" in it }.toString()
            assertTrue(backend.requests.toString(), listOf("goodsID=52", "goodsMultiSpecificationKeyID=81", "addressID=31", "digit=1").all { it in sent })
            // A group order must not also go through the ordinary submit path.
            assertTrue(backend.requests.none { "submitOrders.do" in it })
            assertTrue(confirm.supportFragmentManager.findFragmentByTag("PayDialogFragment") is PayDialogFragment)
        } finally {
            replies[GOODS] = ordinary
        }
    }

    @Test
    fun aGroupOrderInProgressShowsHowManyMembersItLacksAndOffersToShareIt() {
        // A group order of two with one member still lacking (residueGroupByUserNum 1) and an hour
        // left; mergeState and state are both 17.
        replies["/app/goodsHome/findOrderDetailByMergeOrderNo.do"] = """{"result":"success","content":{"mergeOrderNo":"M12","mergeState":17,
            "mergeRealPrice":25.5,"shoppingOrders":[{"keyID":12,"orderNo":"O12","goodsID":52,"goodsName":"Group pears","saleType":3,"state":17,
            "digit":2,"receive":"Li Lei","receivePhone":"13800000000","receiveAddress":"12 Orchard Road","residueGroupByUserNum":1,
            "residueTime":3600000,"groupBookingUserInfo":[{"userImg":""}]}]}}"""
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as a row of the buyer's "待成团" list opens it
        from.startActivity(BuyerOrderDetailActivity.newIntent(from, "M12"))
        val order = Robolectric.buildActivity(BuyerOrderDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { "Group pears" in texts(order.window.decorView) }
        // The detail must be asked for from the buyer's side (buyerOrSeller=0) by merge number
        // M12, with the parameters in this order.
        assertTrue(backend.requests.toString(), backend.requests.any { "findOrderDetailByMergeOrderNo.do?buyerOrSeller=0&mergeFreightCalculationOrderNo=M12" in it })
        // The lacking count in this text comes from residueGroupByUserNum 1.
        assertEquals("拼单中，还差1人，", order.findViewById<TextView>(R.id.txt_lacknumber)!!.text.toString())
        // While the group is short of members the share button shows and the group-list link is
        // hidden.
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.text_view_share_to_friend)!!.visibility)
        assertEquals(View.GONE, order.findViewById<View>(R.id.text_view_group_list_detail)!!.visibility)
    }

    @Test
    fun theOlderSingleGoodsConfirmationAddsTheOrderThenPostsItsKeyToTheDefaultAddressAndOpensThePayPage() {
        // The older detail bean, which holds only what this confirmation reads: the goods, its
        // merchant and its price.
        val goods = Gson().fromJson("""{"content":{"goodsDetails":{"goodsID":52,"goodsImgs":"apple.png"},"merchant":{"merchantID":3,
            "shopName":"Orchard shop"},"goodsModel":{"goodsID":52,"goodsName":"Red apples","saleType":1,"discountPrice":12.5}}}""", CommodityDetailsBean::class.java)
        // as the older goods page's buy sheet (CommodityMergePopup) opens it for "buy now"
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderComfirm2Activity::class.java).putExtra(OrderComfirm2Activity.TYPE_KEY, 1)
            .putExtra(OrderComfirm2Activity.GOODS_NUB_KEY, "2").putExtra(OrderComfirm2Activity.COMMODITYDETAILSBEAN_KEY, goods)
        val confirm = Robolectric.buildActivity(OrderComfirm2Activity::class.java, intent).setup().get()
        waitFor { "Li Lei" in texts(confirm.window.decorView) }
        confirm.findViewById<View>(R.id.settlemenet)!!.performClick()
        // Waits on peekNextStartedActivity, which does not consume the intent, so the pay page's
        // intent can still be read below.
        waitFor { shadowOf(confirm).peekNextStartedActivity() != null }
        val added = java.net.URLDecoder.decode(backend.requests.firstOrNull { "addOrder.do" in it }.toString(), "UTF-8")
        val posted = java.net.URLDecoder.decode(backend.requests.firstOrNull { "postOrder.do" in it }.toString(), "UTF-8")
        assertTrue(added, "goodsID=52" in added && "digit=2" in added)
        // 9101 is the addOrder reply's content, which must come back as keyID in the posted order,
        // together with address 31.
        assertTrue(posted, "addressID=31" in posted && "\"keyID\":9101" in posted)
        assertEquals(OrderPayActivity::class.java.name, shadowOf(confirm).nextStartedActivity.component!!.className)
    }

    @Test
    fun anIndustrysPageListsTheGoodsOfItsClassAndItsSubClasses() {
        // as the "more" of a home feed's sub-class row opens it
        val industry = GoodsSystemModel.ContentBean().apply { typeID = 5; name = "Fruit" }
        // The third argument is null, as the home feed's row passes it.
        val page = Robolectric.buildActivity(IndustryActivity::class.java,
            IndustryActivity.newIntent(RuntimeEnvironment.getApplication(), industry, null)).setup().get()
        waitFor { "Snow pears" in texts(page.window.decorView) && "Apples" in texts(page.window.decorView) }
        assertTrue(texts(page.window.decorView).toString(), listOf("Fruit", "Snow pears", "Apples").all { it in texts(page.window.decorView) })
        // The goods list is asked for by typeID=5, and the sub-classes by parent=5.
        assertTrue(backend.requests.toString(), backend.requests.any { "findGoodsInfoListByType.do" in it && "typeID=5" in it } &&
            backend.requests.any { "getGoodsTypeByParent.do" in it && "parent=5" in it })
    }

    @Test
    fun anAnonymousReviewShowsTheDefaultAvatarRatherThanTheReviewersPicture() {
        // isGuest 1 marks the review as anonymous, even though it carries a name and a picture.
        val review = Gson().fromJson("""{"userName":"Li Lei","userImage":"http://localhost/li-lei.png","isGuest":1,
            "reviewContent":"Sweet and juicy"}""", ReviewListContentReviewModel::class.java)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The adapter is driven by hand, with no RecyclerView: data in, one holder created with
        // view type 0 in a FrameLayout of the host activity, then bound at position 0.
        val adapter = EvaluteAdapter()
        adapter.notifyDataChange(mutableListOf(review))
        val row = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(row, 0)
        // The reviewer's name is replaced by the anonymous label.
        assertEquals("匿名", row.itemView.findViewById<TextView>(R.id.name)!!.text.toString())
        // the image that the row's avatar asks Glide for
        val avatar = DrawableImageViewTarget(row.itemView.findViewById<ImageView>(R.id.img)!!).request.toString()
        // The model must be the nong drawable's resource id rather than the reviewer's picture
        // address.
        assertTrue(avatar, "model=${R.drawable.nong}" in avatar)
    }

    /**
     * done is checked before each round, and Start.idle runs at most 60 times. The loop returns
     * quietly when the rounds run out, so the caller's own assertions report a condition that
     * never came true.
     */
    private fun waitFor(done: () -> Boolean) {
        // The post-increment compares the old count, so rounds 0 through 59 run and the 61st check
        // stops the loop.
        var rounds = 0
        while (!done() && rounds++ < 60) Start.idle()
    }

    /**
     * Depth-first, each view before its children, over the whole subtree; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only TextViews, including subclasses such as buttons, with their text trimmed; views
     * that are not TextViews are skipped.
     */
    private fun texts(view: View): List<String> = views(view).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
