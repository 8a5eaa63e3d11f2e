package com.alrezo.tornado.seller

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.R
import com.alrezo.tornado.contract.GroupGoodsListView
import com.alrezo.tornado.contract.OutGoodsView
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel
import com.alrezo.tornado.model.bean.GroupGoodsListModel
import com.alrezo.tornado.presenter.GetGroupGoodsListPresenter
import com.alrezo.tornado.presenter.OutGoodsPresenter
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.seller.auth.AuthListActivity
import com.alrezo.tornado.ui.main.mine.seller.accountblance.AccountBalanceActivity
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.informationManager.InformationManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.LogisticsManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.OrderSearchActivity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.GoodsTypeListType1Activity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ModificationShopNoticeActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The seller's View screens against a small backend on this machine: each path answers with the
 * record a test sets, and every request is kept so that a test can see what a screen sent.
 */
@RunWith(RobolectricTestRunner::class)
class SellerScreensTest {

    @Before
    fun pointAtTheTestBackend() {
        System.setProperty("start.baseUrl", "http://localhost:${Backend.port}/app/")
        System.setProperty("start.apiUrl", "http://localhost:${Backend.port}")
        Start.pointAtThisMachine()
        Backend.requests.clear()
        Backend.replies.clear()
    }

    @Test
    fun logisticsManagerShowsTheShopsOrderAndTemplateCounts() {
        Backend.replies["/app/freightManagement/getFreightHomeInfo.do"] =
            """{"result":"success","content":{"content":{"toBeDeliveredSum":3,"confirmReceiptSum":2,"isEnableShopTemplate":1,"goodsTemplateSum":4}}}"""
        val activity = launch(LogisticsManagerActivity.newIntent(context()))
        waitFor { texts(activity).contains("4个模板") }
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("3个订单", "2个订单", "已启用", "4个模板")))

        // a shop template flag other than 1 reads as not enabled
        Backend.replies["/app/freightManagement/getFreightHomeInfo.do"] =
            """{"result":"success","content":{"content":{"toBeDeliveredSum":0,"confirmReceiptSum":0,"isEnableShopTemplate":2,"goodsTemplateSum":0}}}"""
        val second = launch(LogisticsManagerActivity.newIntent(context()))
        waitFor { texts(second).contains("未启用") }
    }

    @Test
    fun orderSearchListsTheMatchingOrdersAndTellsWhenNoneMatch() {
        Backend.replies["/app/shopping/getMerchantOrderList.do"] =
            """{"result":"success","content":{"data":[{"orderNo":"SO-1001","goodsName":"Winter melon","discountPrice":12.5,"digit":2,"state":2}]}}"""
        val activity = launch(Intent(context(), OrderSearchActivity::class.java))
        search(activity, "melon")
        waitFor { texts(activity).contains("Winter melon") }
        assertTrue(texts(activity).contains("订单编号: SO-1001"))
        val sent = Backend.requests.last { it.startsWith("GET /app/shopping/getMerchantOrderList.do") }
        assertTrue(sent, sent.contains("keyword=melon") && sent.contains("page=1"))

        // nothing found: the list gives way to the no-result tip
        Backend.replies["/app/shopping/getMerchantOrderList.do"] = """{"result":"success","content":{"data":[]}}"""
        search(activity, "nothing")
        val tip = activity.findViewById<View>(R.id.txt_nosearch_tip)!!
        waitFor { tip.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rcview_order)!!.visibility)

        // an empty keyword is not sent
        val before = Backend.requests.size
        search(activity, "")
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast())
        assertEquals(before, Backend.requests.size)

        // a refused search shows the server's reason
        Backend.replies["/app/shopping/getMerchantOrderList.do"] = """{"result":"fail","error":"店铺已冻结"}"""
        search(activity, "melon")
        waitFor { ShadowToast.getTextOfLatestToast() == "店铺已冻结" }
    }

    @Test
    fun categoryPickReturnsTheNameIdAndPositionOfTheTappedCategory() {
        val model = Gson().fromJson(
            """{"content":[{"name":"Fruit","typeID":7},{"name":"Fish","typeID":9}]}""",
            GoodsTypeListModel::class.java
        )
        val intent = Intent(context(), GoodsTypeListType1Activity::class.java)
            .putExtra(GoodsTypeListType1Activity.GOODSTYPELISTMODEL_KEY, model)
        val activity = launch(intent)
        val grid = activity.findViewById<RecyclerView>(R.id.rcview_content)!!
        assertEquals(2, grid.adapter!!.itemCount)
        assertTrue(texts(activity).containsAll(listOf("Fruit", "Fish")))

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(3, result.resultCode)
        assertEquals("Fish", result.resultIntent.getStringExtra("TYPE1_KEY"))
        assertEquals(9, result.resultIntent.getIntExtra("TYPEID1_KEY", 0))
        assertEquals(1, result.resultIntent.getIntExtra("TYPE1_CLICKPOSITION_KEY", -1))
    }

    @Test
    fun shopNoticeEditIsSentAndAnEmptyNoticeIsNot() {
        Backend.replies["/app/merchant/editNotice.do"] = """{"result":"success","content":"ok"}"""
        val activity = launch(ModificationShopNoticeActivity.newIntent(context(), "Open 8-18"))
        val notice = activity.findViewById<EditText>(R.id.edit_instruction)!!

        notice.setText("")
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        Start.idle()
        assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.requests.isEmpty())

        notice.setText("Closed on Sunday")
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val sent = Backend.requests.single()
        assertTrue(sent, sent.startsWith("POST /app/merchant/editNotice.do") && sent.contains("notice=Closed%20on%20Sunday"))
    }

    @Test
    fun informationManagerListsTheShopsNews() {
        Backend.replies["/app/news/getNewsList.do"] =
            """{"result":"success","content":{"data":[{"keyID":5,"title":"Harvest day","description":"Come and pick","createtime":"2026-12-01"}]}}"""
        val activity = launch(Intent(context(), InformationManagerActivity::class.java))
        waitFor { texts(activity).contains("Harvest day") }
        assertTrue(texts(activity).contains("Come and pick"))
        assertTrue(Backend.requests.first().startsWith("GET /app/news/getNewsList.do"))
    }

    @Test
    fun goodsManagementLoadsTheOnSaleListAndSendsATakeDown() {
        Backend.replies["/app/goods/getNewGoodsList.do"] =
            """{"result":"success","content":{"sellNum":1,"soldOutNum":0,"goodsList":[{"goodsName":"Winter melon","commodityDetailsKeyID":42}]}}"""
        val answers = CopyOnWriteArrayList<Any?>()
        GetGroupGoodsListPresenter(object : GroupGoodsListView {
            override fun onSuccess(response: GroupGoodsListModel?) { answers += response }
            override fun onFailure(msg: String?) { answers += msg }
        }).getGroupList(1, 1, null)
        waitFor { answers.isNotEmpty() }
        val goods = (answers.single() as GroupGoodsListModel).content.goodsList.single()
        assertEquals("Winter melon", goods.goodsName)
        val listed = Backend.requests.single()
        assertTrue(listed, listed.startsWith("POST /app/goods/getNewGoodsList.do") && listed.contains("state=1"))

        // taking the goods down (state 3) sends its id
        Backend.replies["/app/combinedSales/outGoods.do"] = """{"result":"success","content":"ok"}"""
        answers.clear()
        OutGoodsPresenter(object : OutGoodsView {
            override fun onSuccess(response: BaseModel?) { answers += "done" }
            override fun onFailure(msg: String?) { answers += msg }
        }).outGoods(goods.commodityDetailsKeyID.toString(), 3)
        waitFor { answers.isNotEmpty() }
        assertEquals("done", answers.single())
        assertTrue(Backend.requests.last().startsWith("GET /app/combinedSales/outGoods.do?commodityDetailsKeyIDs=42&state=3"))
    }

    @Test
    fun accountBalanceShowsTheMerchantsBalanceAndTellsAFailedLoad() {
        Backend.replies["/app/merchant/getMerchant.do"] = """{"result":"success","content":{"balance":128.5}}"""
        val activity = launch(Intent(context(), AccountBalanceActivity::class.java))
        val balance = activity.findViewById<TextView>(R.id.text_view_account_balance)!!
        waitFor { balance.text.contains("128") }
        assertTrue(Backend.requests.first().startsWith("GET /app/merchant/getMerchant.do?merchantID="))

        // a refused load shows the server's reason
        Backend.replies["/app/merchant/getMerchant.do"] = """{"result":"fail","error":"商户不存在"}"""
        launch(Intent(context(), AccountBalanceActivity::class.java))
        waitFor { ShadowToast.getTextOfLatestToast() == "商户不存在" }
    }

    @Test
    fun advertisementManagerListsTheAdsOfEachStateAndTheDeposit() {
        Backend.replies["/app/adv/getAdvByUser.do"] =
            """{"result":"success","content":[{"keyID":3,"typeName":"Home banner","chuPrice":30.0,"createtime":"2026-12-01"}]}"""
        Backend.replies["/app/adv/getAdvDepositInfo.do"] =
            """{"result":"success","content":{"isAdvDeposit":2,"advDepositTotal":500}}"""
        val activity = launch(Intent(context(), AdvertisementManagerActivity::class.java))
        waitFor { texts(activity).containsAll(listOf("Home banner", "付款", "退押金中")) }
        assertTrue(texts(activity).contains("已交押金(¥500)"))
        // the unpaid tab and the in-use tab each ask for their own state
        val sent = Backend.requests.filter { it.startsWith("POST /app/adv/getAdvByUser.do") }
        assertTrue(sent.toString(), sent.any { it.contains("state=1&isPay=0&advState=0&page=1") })
        assertTrue(sent.toString(), sent.any { it.contains("state=2&isPay=1&advState=1&page=1") })
    }

    @Test
    fun authenticationListAsksForEveryAuthAndShowsItsState() {
        Backend.replies["/app/auth/getAuthDetails.do"] =
            """{"result":"success","content":{"state":2,"failMsg":"blurry photo"}}"""
        val activity = launch(AuthListActivity.newIntent(context()))
        waitFor { texts(activity).contains("审核不通过：blurry photo") }
        val sent = Backend.requests.filter { it.startsWith("GET /app/auth/getAuthDetails.do") }
        assertTrue(sent.toString(), (1..6).all { type -> sent.any { it.contains("authType=$type") } })
    }

    private fun context() = org.robolectric.RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        Start.idle()
        return activity
    }

    private fun search(activity: Activity, keyword: String) {
        val field = activity.findViewById<EditText>(R.id.search)!!
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Start.idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${Backend.requests}; toast: ${ShadowToast.getTextOfLatestToast()}" }
            Start.idle()
        }
    }

    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.visibility == View.VISIBLE) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return out
    }

    /** The test backend: one HTTP server on a free port of this machine for the whole class. */
    object Backend {
        val replies = HashMap<String, String>()
        val requests = CopyOnWriteArrayList<String>()
        val port: Int by lazy {
            val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            server.createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                requests += "${exchange.requestMethod} ${exchange.requestURI} $body"
                val reply = (replies[exchange.requestURI.path] ?: """{"result":"fail","error":"no record"}""").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            server.start()
            server.address.port
        }
    }
}
