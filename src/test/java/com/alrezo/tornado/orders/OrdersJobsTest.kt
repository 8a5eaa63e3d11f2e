/*
 * Exercises the buyer's and seller's order screens and adapters in Robolectric against one
 * LocalBackend that serves fixed JSON by path for the whole class. The companion builds that
 * backend lazily on first use and keeps its address. Before each test, pointAtTheBackend clears
 * the recorded requests and writes that address into FengSettings, then recomputes
 * Constants.BASE_URL. Tests open screens through JumpToOrderDetailUtil, intentThere or newIntent,
 * settle them with repeated Start.idle() calls until expected shown text appears, then check that
 * text and the backend's recorded request lines. Some tests bind adapter rows by hand and move the
 * main looper's clock to drive countdowns.
 */
package com.alrezo.tornado.orders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.alrezo.tornado.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel
import com.alrezo.tornado.adapter.buyerorderlist.BuyerOrderUnsendAdapter
import com.alrezo.tornado.adapter.sellerOrderList.SellerOrderAdapter_Unsend
import com.alrezo.tornado.adapter.ViewPhotoAdapter
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.evaluate.EvaluateActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity
import com.google.gson.Gson
import com.willy.ratingbar.ScaleRatingBar
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.UnReceipt_BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.UnevaluateAndFinish_BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unpay_BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.Unsend_BuyerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderFinishFragment
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.BuyerShouhouActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.DeliverGoodsActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Evaluate_SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Finish_SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Ungroup_SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Unpay_SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Unreceive_SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.Unsend_SellerOrderDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.JumpToOrderDetailUtil
import com.lornera.app.v3.console.agri.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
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

/** The orders of the buyer and the seller: lists by state, the detail screen of each state, the unpaid order's price, logistics. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    companion object {
        /**
         * One unpaid merged order M1001 holding a single shopping order with keyID 11; lists show
         * M1001 as the order number while detail screens fetch by 11.
         */
        private val mergedOrders = """{"result":"success","errCode":0,"content":{"dataNum":{"weiFuKuanNum":1},
        "data":[{"mergeOrderNo":"M1001","mergeImg":"","mergeState":0,"mergeRealPrice":25.5,"mergeRealFreight":5,
        "shoppingOrders":[{"keyID":11,"orderNo":"O11","goodsName":"Red apples","shopName":"Orchard shop","saleType":1,"digit":2,"state":0}]}]}}"""

        /**
         * Served for both the buyer's and the merchant's detail paths, so both detail screens load
         * the same order.
         */
        private val orderDetail = """{"result":"success","errCode":0,"content":{"keyID":11,"orderNo":"O11","mergeOrderNo":"M1001",
        "goodsName":"Red apples","saleType":1,"digit":2,"totalMoney":25.5,"mergeFreightPrice":5,"receive":"Li Lei","receivePhone":"13800000000"}}"""

        /**
         * One after-sales row; the screen asks this path for several kinds and every request gets
         * this same row.
         */
        private val afterSales = """{"result":"success","errCode":0,"content":{"dataNum":{},"data":[{"keyID":21,"orderNo":"O21",
        "goodsName":"Pear box","shopName":"Orchard shop","digit":1,"shouHouState":1,"applyAfterSalesTime":"2026-12-01 10:00"}]}}"""

        /** A group order that has been sent out: two members in it, one place was left when it closed. */
        private val groupOrder = """{"result":"success","errCode":0,"content":{"mergeOrderNo":"M1301","mergeState":1,"mergeRealPrice":22,
        "shoppingOrders":[{"keyID":13,"orderNo":"O13","goodsID":52,"goodsName":"Group pears","saleType":3,"state":1,"digit":1,
        "receive":"Li Lei","receivePhone":"13800000000","receiveAddress":"12 Orchard Road","groupTime":"2026-12-02 10:00",
        "yiTuanRenShu":2,"residueGroupByUserNum":1,"groupBookingUserInfo":[{"userImg":""},{"userImg":""}]}]}}"""

        /** One backend for the class: the app builds its Retrofit service once, on the first address that it is given. */
        private var address = ""
        /**
         * Null until the backend getter first runs; the AfterClass method closes it only if one
         * was built.
         */
        private var started: LocalBackend? = null
        /**
         * Builds the backend on first read and returns the same one afterwards, so every test of
         * the class shares one server and one request log; address is read from
         * FengSettings.buildUrlDiyApiUrl right after it is built.
         */
        private val backend: LocalBackend get() = started ?: LocalBackend(mapOf("/app/goodsHome/findMergeOrderList.do" to mergedOrders,
                "/app/goodsHome/getShoppingOrderDetailsV1.do" to orderDetail,
                "/app/goods/getMerchantOrderDetailsV1.do" to orderDetail,
                "/app/v1/goodsHome/modifyThePriceByMergeOrderNo.do" to """{"result":"success","errCode":0}""",
                "/app/goodsHome/findAfterSaleList.do" to afterSales,
                "/app/goodsHome/findOrderDetailByMergeOrderNo.do" to groupOrder,
                "/app/goodsHome/getReviewDetailsByMergeOrderNo.do" to """{"result":"success","content":{}}""",
                "/app/goodsHome/reviewOrder.do" to """{"result":"success"}""",
                "/app/goodsHome/deleteOrderByMergeOrderNo.do" to """{"result":"success"}""",
                "/app/expressDelivery/getWaybillInformationList.do" to """{"result":"success","content":{"expressDeliveryName":"SF Express",
                "expressDeliveryNumber":"SF1001","expressDeliveryInfoItemList":[{"context":"Parcel signed for at the door",
                "ftime":"2026-12-02 09:00","status":"签收"},{"context":"Out for delivery","ftime":"2026-12-02 07:00","status":"派件"}]}}"""))
            .also { started = it; address = FengSettings.buildUrlDiyApiUrl.orEmpty() }

        @JvmStatic
        @AfterClass
        fun stopBackend() { started?.close() }
    }

    @Before
    fun pointAtTheBackend() {
        // Reading backend here builds it if needed, which also fills address before the settings
        // below use it; clearing its log lets each test see only its own requests.
        backend.requests.clear()
        FengSettings.buildUrlType = 2
        FengSettings.buildUrlDiyUrl = "$address/app/"
        FengSettings.buildUrlDiyApiUrl = address
        // Recomputed after the settings change, so the base URL is built from the values just
        // written.
        Constants.BASE_URL = Constants.getBaseUrl()
    }

    @Test
    fun buyerOrdersShowTheRowsOfTheirState() {
        val screen = Robolectric.buildActivity(BuyerOrderManagerActivity::class.java).setup().get()
        settle(screen) { "Red apples" in it }
        // The list shows the merged number M1001 after its label, not the shopping order's O11.
        assertTrue(texts(screen).toString(), "Orchard shop" in texts(screen) && "订单号:M1001" in texts(screen))
    }

    @Test
    fun sellerOrdersShowTheRowsOfTheirState() {
        val screen = Robolectric.buildActivity(SellerOrderManagerActivity2::class.java).setup().get()
        settle(screen) { "Red apples" in it }
        assertTrue(texts(screen).toString(), "Red apples" in texts(screen))
        // The seller's list asks the same path as the buyer's, with buyerOrSeller=1.
        assertTrue(backend.requests.toString(), backend.requests.any { "findMergeOrderList.do buyerOrSeller=1" in it })
    }

    @Test
    fun anOrderStateOpensItsDetailScreen() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val jump = JumpToOrderDetailUtil(from)
        // nextStartedActivity removes the intent it returns, so each call sees only its own jump,
        // and yields null when nothing was started.
        fun opened(block: () -> Unit): String? { block(); return shadowOf(from).nextStartedActivity?.component?.className }
        assertEquals(Unpay_BuyerOrderDetailActivity::class.java.name, opened { jump.JumpToBuyerOD(0, 1, 11) })
        assertEquals(Unsend_BuyerOrderDetailActivity::class.java.name, opened { jump.JumpToBuyerOD(1, 1, 11) })
        assertEquals(UnReceipt_BuyerOrderDetailActivity::class.java.name, opened { jump.JumpToBuyerOD(2, 1, 11) })
        // A first argument of 3 and an unknown 99 open the same buyer screen.
        assertEquals(UnevaluateAndFinish_BuyerOrderDetailActivity::class.java.name, opened { jump.JumpToBuyerOD(3, 1, 11) })
        assertEquals(UnevaluateAndFinish_BuyerOrderDetailActivity::class.java.name, opened { jump.JumpToBuyerOD(99, 1, 11) })
        // 17 opens no buyer screen at all.
        assertNull(opened { jump.JumpToBuyerOD(17, 1, 11) })
        assertEquals(Unpay_SellerOrderDetailActivity::class.java.name, opened { jump.jumpToSellerOD(0, 1, 11) })
        assertEquals(Unsend_SellerOrderDetailActivity::class.java.name, opened { jump.jumpToSellerOD(1, 1, 11) })
        assertEquals(Unreceive_SellerOrderDetailActivity::class.java.name, opened { jump.jumpToSellerOD(2, 1, 11) })
        assertEquals(Evaluate_SellerOrderDetailActivity::class.java.name, opened { jump.jumpToSellerOD(3, 1, 11) })
        // 17 opens the seller's group screen when the second argument is 3.
        assertEquals(Ungroup_SellerOrderDetailActivity::class.java.name, opened { jump.jumpToSellerOD(17, 3, 11) })
        // -3 and 99 both open the finished screen, while 5 below opens none.
        assertEquals(Finish_SellerOrderDetailActivity::class.java.name, opened { jump.jumpToSellerOD(-3, 1, 11) })
        assertEquals(Finish_SellerOrderDetailActivity::class.java.name, opened { jump.jumpToSellerOD(99, 1, 11) })
        assertNull(opened { jump.jumpToSellerOD(5, 1, 11) })
    }

    @Test
    fun unpaidBuyerOrderDetailLoadsTheOrderOfItsKey() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        JumpToOrderDetailUtil(from).JumpToBuyerOD(0, 1, 11)
        // The screen is built from the intent the jump started, so it takes keyID 11 from there.
        val screen = Robolectric.buildActivity(Unpay_BuyerOrderDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        settle(screen) { "Red apples" in it }
        assertTrue(backend.requests.toString(), backend.requests.any { "getShoppingOrderDetailsV1.do?keyID=11" in it })
        assertTrue(texts(screen).toString(), "Red apples" in texts(screen))
    }

    @Test
    fun sellerChangesTheUnpaidPriceAndFreightButNotWithAnEmptyFreight() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        JumpToOrderDetailUtil(from).jumpToSellerOD(0, 1, 11)
        val screen = Robolectric.buildActivity(Unpay_SellerOrderDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        settle(screen) { "Red apples" in it }
        assertTrue(backend.requests.toString(), backend.requests.any { "getMerchantOrderDetailsV1.do?keyID=11" in it })

        // A price of 30 with an empty freight field.
        screen.findViewById<EditText>(R.id.txt_good_total_price)!!.setText("30")
        screen.findViewById<EditText>(R.id.edit_text_freight)!!.setText("")
        screen.findViewById<View>(R.id.txt_change_price)!!.performClick()
        Start.idle()
        assertEquals("请填写要修改的价格", ShadowToast.getTextOfLatestToast())
        // The empty freight alone blocks the change: the backend log has no price request.
        assertTrue(backend.requests.none { "modifyThePrice" in it })

        screen.findViewById<EditText>(R.id.edit_text_freight)!!.setText("6")
        screen.findViewById<View>(R.id.txt_change_price)!!.performClick()
        settle(screen) { backend.requests.any { "modifyThePrice" in it } }
        val sent = backend.requests.first { "modifyThePrice" in it }
        // Both values go out as decimals, 30 as 30.0 and 6 as 6.0, and the order is named by its
        // merged number M1001, not O11.
        assertTrue(sent, "mergeOrderNo=M1001" in sent && "modifyMoney=30.0" in sent && "modifyFreightMoney=6.0" in sent)
    }

    @Test
    fun buyerAfterSalesListTheRefundsOfEachKind() {
        // the list is asked for only with a signed-in user
        FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
        val screen = Robolectric.buildActivity(BuyerShouhouActivity::class.java).setup().get()
        settle(screen) { "Pear box" in it }
        assertTrue(texts(screen).toString(), "Pear box" in texts(screen) && "订单编号：O21" in texts(screen))
        // Pulls the shouHouType digits out of each after-sales request; !! fails the test if a
        // request lacks the parameter, and toSet ignores order and repeats, so exactly the kinds
        // 4, 7 and 10 must have been asked.
        val kinds = backend.requests.filter { "findAfterSaleList.do" in it }.map { Regex("shouHouType=(\\d+)").find(it)!!.groupValues[1] }.toSet()
        assertEquals(setOf("4", "7", "10"), kinds)
    }

    @Test
    fun logisticsAskTheWaybillOfTheCourierAndShowItsEventsUnderTheServersCourierName() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first argument is neither shown nor sent: the query takes the second argument as
        // company, and the title comes from the reply's expressDeliveryName.
        LookLogisticsActivity.intentThere(from, "SF", "shunfeng", "SF1001", "O11")
        val screen = Robolectric.buildActivity(LookLogisticsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        settle(screen) { "Parcel signed for at the door" in it }
        // Both events of the waybill appear, along with the courier name and the waybill and order
        // numbers.
        assertTrue(texts(screen).toString(), listOf("SF Express", "SF1001", "O11", "2026-12-02 09:00", "Out for delivery").all { it in texts(screen) })
        assertTrue(backend.requests.toString(), backend.requests.any { "getWaybillInformationList.do?company=shunfeng&number=SF1001" in it })
    }

    @Test
    fun aGroupOrdersDetailShowsTheOrderAndOpensItsGroupWithASlotForEachMember() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // as an order row of the buyer's list opens it
        from.startActivity(BuyerOrderDetailActivity.newIntent(from, "M1301"))
        // The screen is built from the intent that startActivity recorded, as a real start would
        // deliver it.
        val screen = Robolectric.buildActivity(BuyerOrderDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        settle(screen) { "Group pears" in it }
        // The buyer's detail asks with buyerOrSeller=0 and passes M1301 as
        // mergeFreightCalculationOrderNo.
        assertTrue(backend.requests.toString(), backend.requests.any { "findOrderDetailByMergeOrderNo.do?buyerOrSeller=0&mergeFreightCalculationOrderNo=M1301" in it })
        assertTrue(texts(screen).toString(), "订单编号：M1301" in texts(screen))

        screen.findViewById<View>(R.id.text_view_group_list_detail)!!.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PindanDetailActivity::class.java.name, next.component!!.className)
        // The group screen is built from the intent the tap started.
        val group = Robolectric.buildActivity(PindanDetailActivity::class.java, next).setup().get()
        Start.idle()
        assertTrue(texts(group).toString(), listOf("商家正在努力发货，请耐心等待！", "Group pears", "Li Lei 13800000000", "12 Orchard Road").all { it in texts(group) })
        // only an order still to be evaluated offers the evaluation here
        assertFalse(group.findViewById<View>(R.id.btn_to_evaluate)!!.isShown)
        // two members joined and one place was left: three slots, the last one empty
        assertEquals(3, group.findViewById<RecyclerView>(R.id.rcview_pintuan_user)!!.adapter!!.itemCount)
    }

    @Test
    fun anEvaluationNeedsACommentAndTheStarsThenPostsTheReviewOfItsOrder() {
        // A merged order with one shopping order, O15, parsed into the model that
        // EvaluateActivity.newIntent takes.
        val order = Gson().fromJson("""{"mergeOrderNo":"M1501","mergeState":3,"shoppingOrders":[{"keyID":15,"orderNo":"O15",
            "goodsName":"Eaten peaches","state":3,"completeState":91}]}""", MergeShoppingValueModel::class.java)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        from.startActivity(EvaluateActivity.newIntent(from, order, 1))
        val screen = Robolectric.buildActivity(EvaluateActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The screen first loads any review already stored for M1501.
        settle(screen) { backend.requests.any { r -> "getReviewDetailsByMergeOrderNo.do?mergeOrderNo=M1501" in r } }
        screen.findViewById<View>(R.id.text_view_review)!!.performClick()
        Start.idle()
        // The edit form is a DialogFragment found by its tag; its view holds the fields and the
        // post button.
        val form = (screen.supportFragmentManager.findFragmentByTag("EvaluateEditDialogFragment") as DialogFragment).requireView()
        val post = form.findViewById<View>(R.id.btn_login)!!

        // Checks run in order: an empty comment is refused first, then missing stars, and neither
        // sends reviewOrder.do.
        post.performClick()
        assertEquals("请填写评论", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.edit_text_content)!!.setText("Sweet and juicy")
        post.performClick()
        assertEquals("请对商品评星级", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.requests.none { "reviewOrder.do" in it })

        // All three rating bars are set to 5.
        listOf(R.id.rating_bar_view_describe, R.id.rating_bar_view_express, R.id.rating_bar_view_service)
            .forEach { form.findViewById<ScaleRatingBar>(it)!!.rating = 5f }
        post.performClick()
        settle(screen) { backend.requests.any { r -> "reviewOrder.do" in r } }
        // Decoded because the recorded request is URL-encoded; the spaces of the comment would not
        // match otherwise.
        val sent = java.net.URLDecoder.decode(backend.requests.first { "reviewOrder.do" in it }, "UTF-8")
        // The describe rating 5f goes out as 5, and reviewType matches the 1 given to newIntent.
        assertTrue(sent, listOf("orderNo=O15", "miaoShuXiangFu=5", "reviewContent=Sweet and juicy", "reviewType=1").all { it in sent })
    }

    @Test
    fun aPaidPresaleOrderPastItsShippingDeadlineStillWaitsToShip() {
        // deliveryRemainingTime is a minute in the past and the order is fully paid, with
        // payInFullState 1.
        val order = Gson().fromJson("""{"orderNo":"O16","goodsName":"Late melons","saleType":2,"payInFullState":1,
            "deliveryRemainingTime":${System.currentTimeMillis() - 60_000}}""", OrderListContentDataModel::class.java)
        val (_, row) = unsendRow(order)
        // Despite the passed time, the state label keeps the awaiting-shipment text.
        assertEquals("待发货", row.itemView.findViewById<TextView>(R.id.txt_order_state)!!.text.toString())
    }

    @Test
    fun aPaidPresaleOrdersDetailPastItsShippingDateSaysTheSellerIsShipping() {
        // The final payment is made (isPayWeiKuan 1) and the shipping time is a minute past.
        val order = Gson().fromJson("""{"content":{"keyID":16,"orderNo":"O16","goodsName":"Late melons","saleType":2,"isPayWeiKuan":1,
            "deliveryRemainingTime":${System.currentTimeMillis() - 60_000}}}""", OrderDetailModel::class.java)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(Unsend_BuyerOrderDetailActivity::class.java,
            Unsend_BuyerOrderDetailActivity.newIntent(from, 2, order)).setup().get()
        Start.idle()
        // The screen shows the seller-is-shipping line for this case.
        assertTrue(texts(screen).toString(), "卖家开始发货，如有延时请及时联系卖家" in texts(screen))
    }

    @Test
    fun theSendButtonOfAnOrderAwaitingShipmentOpensTheDeliveryOfItsMergedOrder() {
        // The shared detail reply, parsed as the screen receives it.
        val order = Gson().fromJson(orderDetail, OrderDetailModel::class.java)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(Unsend_SellerOrderDetailActivity::class.java,
            Unsend_SellerOrderDetailActivity.newIntent(from, 1, order)).setup().get()
        Start.idle()
        screen.findViewById<View>(R.id.btn_send)!!.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DeliverGoodsActivity::class.java.name, next?.component?.className)
        // The extra is the merged model built from the detail: mergeOrderNo M1001 and its first
        // shopping order O11.
        val sent = next.getSerializableExtra(DeliverGoodsActivity.MERGE_MODEL) as MergeShoppingValueModel
        assertEquals("M1001", sent.mergeOrderNo)
        assertEquals("O11", sent.shoppingOrders[0].orderNo)
    }

    @Test
    fun aPresaleCountdownThatEndsAfterTheListShrankShowsTheOrderItWasBoundTo() {
        // Final payment unpaid (isPayWeiKuan 0) with the deadline 30 s ahead.
        val order = Gson().fromJson("""{"orderNo":"O17","goodsName":"Early melons","saleType":2,"isPayWeiKuan":0,
            "deliveryRemainingTime":${System.currentTimeMillis() + 30_000}}""", OrderListContentDataModel::class.java)
        val (adapter, row) = unsendRow(order)
        // the list is reloaded shorter before this row is bound again, and then its countdown ends
        adapter.notifyDataChange(mutableListOf())
        // The adapter was just given an empty list, so position 0 no longer exists; one minute of
        // clock then passes the row's 30 s deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        // The row still ends on the overdue text for O17, the order it was bound to.
        assertEquals("逾期未付尾款", row.itemView.findViewById<TextView>(R.id.txt_order_state)!!.text.toString())
    }

    @Test
    fun aSellerRowReboundToAnOverduePresaleOrderNoLongerCountsDownForItsEarlierOrder() {
        // Deadline 30 s ahead, so this order alone would still be counting down after the 7 s run
        // below.
        val running = Gson().fromJson("""{"orderNo":"O18","goodsName":"Early plums","saleType":2,"isPayWeiKuan":0,
            "deliveryRemainingTime":${System.currentTimeMillis() + 30_000}}""", OrderListContentDataModel::class.java)
        // Deadline a minute past.
        val overdue = Gson().fromJson("""{"orderNo":"O19","goodsName":"Late plums","saleType":2,"isPayWeiKuan":0,
            "deliveryRemainingTime":${System.currentTimeMillis() - 60_000}}""", OrderListContentDataModel::class.java)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = SellerOrderAdapter_Unsend()
        adapter.notifyDataChange(mutableListOf(running, overdue))
        // A row made by hand with view type 0 on a bare parent.
        val row = adapter.onCreateViewHolder(FrameLayout(from), 0)
        // on a shown screen, as a list row is, so that its countdown ticks (Robolectric leaves the window unshown)
        from.setContentView(row.itemView)
        from.window.decorView.dispatchWindowVisibilityChanged(View.VISIBLE)
        adapter.onBindViewHolder(row, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // the row is scrolled away and reused for the overdue order
        adapter.onBindViewHolder(row, 1)
        // 2 s and then 5 s make 7 s in all, short of the running order's 30 s, so any countdown
        // text left would be the earlier order's; the chronometer must show the overdue line
        // instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("发货时间已到，请提醒买家付款", row.itemView.findViewById<TextView>(R.id.chronometer)!!.text.toString())
    }

    @Test
    fun aFinishedOrdersDeleteFromItsTwoEntryMenuIsSentForItsMergedOrder() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = BuyerOrderFinishFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // a page of finished orders as the list hands it to the tab
        val page = Gson().fromJson("""{"content":{"data":[{"keyID":11,"orderNo":"O11","mergeOrderNo":"M1001",
            "goodsName":"Red apples","saleType":1,"digit":2,"wuLiuNo":"SF1001"}]}}""", OrderListModel::class.java)
        // onRefreshList is private, so it is called by reflection with the page and the Int 1.
        BuyerOrderFinishFragment::class.java.getDeclaredMethod("onRefreshList", OrderListModel::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(tab, page, 1)
        settle(host) { "Red apples" in it }
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Position 0 is the one order row; its more button opens a popup menu.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_more)!!.performClick()
        // with a waybill the menu is logistics, then delete
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<ListView>(R.id.menu_list)!!
        // Reads the application shadow's latest popup, clicks entry 1, which is delete, and then
        // confirms the dialog that follows.
        menu.performItemClick(menu.adapter.getView(1, null, menu), 1, 1)
        (ShadowDialog.getLatestDialog() as com.rename.materialdialogs.MaterialDialog)
            .getActionButton(com.rename.materialdialogs.DialogAction.POSITIVE).performClick()
        settle(host) { backend.requests.any { r -> "deleteOrderByMergeOrderNo.do" in r } }
        // The delete names the merged order M1001, not O11.
        assertTrue(backend.requests.toString(), backend.requests.any { "deleteOrderByMergeOrderNo.do?mergeOrderNo=M1001" in it })
    }

    @Test
    fun aReviewsPhotoRowGivenNoListKeepsThePhotosItShows() {
        // the photo rows of a review in the seller's evaluation detail
        val photos = ViewPhotoAdapter()
        photos.notifyDataChange(mutableListOf("pear.png", "plum.png"))
        // A null list leaves the two photos in place.
        photos.notifyDataChange(null)
        assertEquals(2, photos.itemCount)
    }

    /** A row of the buyer's orders awaiting shipment, bound to the order, with its adapter. */
    private fun unsendRow(order: OrderListContentDataModel): Pair<BuyerOrderUnsendAdapter, RecyclerView.ViewHolder> {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = BuyerOrderUnsendAdapter()
        adapter.notifyDataChange(mutableListOf(order))
        // View type 0 on a bare FrameLayout parent; the row is then bound to position 0, the only
        // order.
        val row = adapter.onCreateViewHolder(FrameLayout(from), 0)
        adapter.onBindViewHolder(row, 0)
        return adapter to row
    }

    /**
     * Calls Start.idle() until done accepts the shown texts or 40 rounds have run; rounds++ is
     * reached only while done is false, so at most 40 idles happen, and settle never fails by
     * itself, leaving that to the assertions after it.
     */
    private fun settle(screen: Activity, done: (List<String>) -> Boolean) {
        var rounds = 0
        while (!done(texts(screen)) && rounds++ < 40) Start.idle()
    }

    /**
     * Pre-order walk: the view, then each child's subtree.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown views count and their texts are trimmed, so hidden labels and padding spaces do
     * not affect the contains checks.
     */
    private fun texts(screen: Activity): List<String> =
        views(screen.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
