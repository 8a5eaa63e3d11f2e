/*
 * Drives the seller-side screens under Robolectric against an HTTP server started inside the test.
 * Each test fills Backend.replies with JSON keyed by request path, then launches a screen or
 * presenter and acts on its views. It then checks the visible texts, the toasts, the started
 * intents and the raw requests that Backend.requests recorded. The @Before step points the app's
 * base URLs at the server's port and empties both maps, so no reply or request carries from one
 * test to the next. Replies come back off the main thread, so tests poll with waitFor, which
 * checks a condition and calls Start.idle in turn until ten seconds pass.
 */
package com.alrezo.tornado.seller

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrezo.tornado.R
import butterknife.internal.DebouncingOnClickListener
import androidx.appcompat.app.AppCompatActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.androidisland.vita.VitaOwner
import com.androidisland.vita.getViewModel
import com.androidisland.vita.vita
import com.alrezo.tornado.model.bean.FirstEvent
import com.alrezo.tornado.model.bean.GetAdvContent.AdvContentSonAdvJingPai
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.merchantInfos.MerchantContentModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MerchantViewModel
import com.alrezo.tornado.uiv2.seller.ShopInfoManagerActivity
import com.alrezo.tornado.uiv2.seller.auth.ShiMingAuthActivity
import com.alrezo.tornado.uiv2.seller.auth.ShiMingAuthFragment
import com.alrezo.tornado.ui.main.mine.seller.accountblance.CashBanlanceActivity
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdAuctionActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderPayActivity
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.CreateAndEditDingchaungActivity
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.DingchuangManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.AnchorDCLivingActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.SellerShouhouActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SDHProcessingSellerActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SDHUnhandleSellerActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDAgreeSellerActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail.SHDBuyerHadSendSellerActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.orthers.RejectReturnActivity
import com.alrezo.tornado.ui.commomview.ReportActivity
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment
import com.alrezo.tornado.presenter.UpLoadFilePresenter
import androidx.fragment.app.DialogFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alrezo.ui.main.mine.seller.releaseCommodity.ChoiceClassShopActivity
import com.alrezo.ui.main.mine.seller.releaseCommodity.EditDetailFragmentWithWebView
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.EditDetailActivity
import com.alrezo.tornado.ui.base.FragmentCallbacks
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import org.robolectric.shadows.ShadowDialog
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
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel
import com.alrezo.tornado.ui.main.mine.seller.commodityManager.CommodityManagerMergeFragment
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.RefreshBadgeCallbacks
import com.alrezo.tornado.ui.main.mine.seller.informationManager.InformationManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.LogisticsManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateActivity
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate.CommodityTemplateActivity
import com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.OrderSearchActivity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.GoodsTypeListType1Activity
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ModificationShopNoticeActivity
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.DeliverGoodsActivity
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.EditOrderActivity
import com.alrezo.tornado.ui.main.mine.seller.accountblance.AccountBalanceDetailActivity
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.uiv2.seller.SellerManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.adManager.edit.EditAndModificationActivity
import com.alrezo.tornado.ui.main.mine.seller.adManager.MarketPromotionActivity
import com.alrezo.tornado.model.bean.NewsDetailModel
import com.alrezo.tornado.ui.main.mine.seller.informationManager.CreateInformationActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Runs before every test. Reading Backend.port here is what builds and starts the server,
     * once, on its first read, since the port is lazy. Both system properties carry its address,
     * and Start.pointAtThisMachine is called only after both are set.
     */
    @Before
    fun pointAtTheTestBackend() {
        System.setProperty("start.baseUrl", "http://localhost:${Backend.port}/app/")
        System.setProperty("start.apiUrl", "http://localhost:${Backend.port}")
        Start.pointAtThisMachine()
        // Both maps live in the Backend object and so outlive a single test. Many checks use
        // first, single or a count of requests, which would pick up an earlier test's traffic, and
        // a stale reply would answer a path this test never set.
        Backend.requests.clear()
        Backend.replies.clear()
        // ButterKnife shuts its bound clicks until the main looper's next turn; a test that ends
        // first (the looper is reset) leaves them shut for the tests after it
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    @Test
    fun logisticsManagerShowsTheShopsOrderAndTemplateCounts() {
        // The counts sit two levels deep, in content.content. Each number is distinct (3, 2, 4),
        // so every label on the screen can be matched to exactly one field of the reply.
        Backend.replies["/app/freightManagement/getFreightHomeInfo.do"] =
            """{"result":"success","content":{"content":{"toBeDeliveredSum":3,"confirmReceiptSum":2,"isEnableShopTemplate":1,"goodsTemplateSum":4}}}"""
        val activity = launch(LogisticsManagerActivity.newIntent(context()))
        // The reply is handled off the main thread, so the test polls for the last field to
        // appear. Once the template count shows, all four labels are read in one pass and the
        // whole text list goes into the failure message.
        waitFor { texts(activity).contains("4个模板") }
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("3个订单", "2个订单", "已启用", "4个模板")))

        // a shop template flag other than 1 reads as not enabled
        Backend.replies["/app/freightManagement/getFreightHomeInfo.do"] =
            """{"result":"success","content":{"content":{"toBeDeliveredSum":0,"confirmReceiptSum":0,"isEnableShopTemplate":2,"goodsTemplateSum":0}}}"""
        // A second launch picks up the new reply with a shop template flag of 2. The first
        // activity is left alive and is not checked again.
        val second = launch(LogisticsManagerActivity.newIntent(context()))
        waitFor { texts(second).contains("未启用") }
    }

    @Test
    fun orderSearchListsTheMatchingOrdersAndTellsWhenNoneMatch() {
        // One order that matches the search. Its number is expected back on screen behind a fixed
        // prefix, and its goods name as it stands.
        Backend.replies["/app/shopping/getMerchantOrderList.do"] =
            """{"result":"success","content":{"data":[{"orderNo":"SO-1001","goodsName":"Winter melon","discountPrice":12.5,"digit":2,"state":2}]}}"""
        val activity = launch(Intent(context(), OrderSearchActivity::class.java))
        // search types the keyword and fires the keyboard's search action on the field, as a user
        // pressing the search key would.
        search(activity, "melon")
        waitFor { texts(activity).contains("Winter melon") }
        assertTrue(texts(activity).contains("订单编号: SO-1001"))
        // Requests are stored as method, URI and body. For a GET, the keyword and page sit in the
        // URI's query, and last picks the newest such request in case the screen asked more than
        // once.
        val sent = Backend.requests.last { it.startsWith("GET /app/shopping/getMerchantOrderList.do") }
        assertTrue(sent, sent.contains("keyword=melon") && sent.contains("page=1"))

        // nothing found: the list gives way to the no-result tip
        Backend.replies["/app/shopping/getMerchantOrderList.do"] = """{"result":"success","content":{"data":[]}}"""
        search(activity, "nothing")
        // With an empty data list, the no-result tip must become visible while the order list is
        // set to GONE, not merely left empty.
        val tip = activity.findViewById<View>(R.id.txt_nosearch_tip)!!
        waitFor { tip.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rcview_order)!!.visibility)

        // an empty keyword is not sent
        val before = Backend.requests.size
        // Counting requests around the call proves the empty keyword is refused on the screen
        // itself. The toast alone would not show whether a request was also sent.
        search(activity, "")
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast())
        assertEquals(before, Backend.requests.size)

        // a refused search shows the server's reason
        Backend.replies["/app/shopping/getMerchantOrderList.do"] = """{"result":"fail","error":"店铺已冻结"}"""
        // A reply with result fail carries its reason in error, and the screen is expected to show
        // that text unchanged as its toast. The wait covers the round trip.
        search(activity, "melon")
        waitFor { ShadowToast.getTextOfLatestToast() == "店铺已冻结" }
    }

    @Test
    fun categoryPickReturnsTheNameIdAndPositionOfTheTappedCategory() {
        // Gson builds the two-category model straight from JSON, so the list arrives through the
        // intent extra. No reply is set and no request is checked in this test.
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

        // Position 1 is the second category, typeID 9. The screen must finish with result code 3
        // and with extras for the name, the id and the position. The defaults 0 and -1 make a
        // missing extra fail its check.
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
        // newIntent is given the current notice, which fills the field. The test clears it first,
        // so the first submit hits the empty check.
        val activity = launch(ModificationShopNoticeActivity.newIntent(context(), "Open 8-18"))
        val notice = activity.findViewById<EditText>(R.id.edit_instruction)!!

        notice.setText("")
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        Start.idle()
        // The empty check comes before any call: after the click and a Start.idle, the toast is
        // shown and Backend.requests is still empty.
        assertEquals("提交内容不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.requests.isEmpty())

        notice.setText("Closed on Sunday")
        activity.findViewById<View>(R.id.btn_commit)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // single also proves the earlier empty submit sent nothing. The check expects a POST whose
        // body encodes the spaces of the notice as %20.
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
        // first works because @Before cleared the list, so the news load has to be the very first
        // call the screen makes.
        assertTrue(Backend.requests.first().startsWith("GET /app/news/getNewsList.do"))
    }

    @Test
    fun aLongPressOnANewsOffersItsDeleteAndDoesNotAlsoOpenIt() {
        Backend.replies["/app/news/getNewsList.do"] =
            """{"result":"success","content":{"data":[{"keyID":5,"title":"Harvest day","description":"Come and pick","createtime":"2026-12-01"}]}}"""
        val activity = launch(Intent(context(), InformationManagerActivity::class.java))
        waitFor { texts(activity).contains("Harvest day") }
        // A local depth-first search for the TextView showing the title. The return inside forEach
        // is non-local, so it leaves find itself and stops the walk at the first match.
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == "Harvest day") return view
            if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i))?.let { return it } }
            return null
        }
        // generateSequence climbs from the title through its parents to the row layout
        // llayout_item. first throws if no ancestor carries that id.
        val item = generateSequence(find(activity.window.decorView)) { it.parent as? View }.first { it.id == R.id.llayout_item }
        // a finger held on the news past the long-press time, then lifted
        val down = SystemClock.uptimeMillis()
        // The down and up events share one downTime, so the view treats them as one gesture.
        // Idling the main looper for one second in between passes the platform's default
        // long-press timeout before the finger is lifted.
        item.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        item.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        Start.idle()
        // The delete offer is a fragment found by its tag. nextStartedActivity may be null, so the
        // check passes when nothing started, or when anything other than the news detail started.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("deleteDialogFragment") != null)
        val opened = shadowOf(activity).nextStartedActivity?.component?.className
        assertTrue(opened.toString(), opened != ConsultationDetailsActivity::class.java.name)
    }

    @Test
    fun goodsManagementLoadsTheOnSaleListAndSendsATakeDown() {
        Backend.replies["/app/goods/getNewGoodsList.do"] =
            """{"result":"success","content":{"sellNum":1,"soldOutNum":0,"goodsList":[{"goodsName":"Winter melon","commodityDetailsKeyID":42}]}}"""
        // A CopyOnWriteArrayList lets the presenter's callback append from its own thread while
        // the test thread polls. Successes and failure messages go into the same list and are told
        // apart by type.
        val answers = CopyOnWriteArrayList<Any?>()
        GetGroupGoodsListPresenter(object : GroupGoodsListView {
            override fun onSuccess(response: GroupGoodsListModel?) { answers += response }
            override fun onFailure(msg: String?) { answers += msg }
        }).getGroupList(1, 1, null)
        waitFor { answers.isNotEmpty() }
        // single fails if both a success and a failure arrived, and the cast fails if only a
        // failure message came, so either outcome surfaces here.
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
    fun aGoodsPageWhoseViewIsMadeAgainStillListsAndTakesDownItsGoods() {
        Backend.replies["/app/goods/getNewGoodsList.do"] =
            """{"result":"success","content":{"sellNum":1,"soldOutNum":0,"goodsList":[{"goodsName":"Winter melon","commodityDetailsKeyID":42,"selectTypeList":"1"}]}}"""
        Backend.replies["/app/combinedSales/outGoods.do"] = """{"result":"success","content":"ok"}"""
        // A bare FragmentActivity hosts the page, so the test drives its whole lifecycle. The
        // callbacks are given empty bodies.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CommodityManagerMergeFragment.newInstance(1)
        page.setCallbacks(object : RefreshBadgeCallbacks<GroupGoodsListModel.ContentBean?> {
            override fun onRefreshBadge(orderListModel: GroupGoodsListModel.ContentBean?) {}
            override fun finishActivity() {}
        })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // the page's view is taken down and made again while the page itself stays
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        // Each commitNow runs at once, so when the attach returns, the list must reach the rebuilt
        // view. Anything still tied to the first view would leave the wait below to time out.
        host.supportFragmentManager.beginTransaction().attach(page).commitNow()
        waitFor { texts(host).contains("Winter melon") }

        // a confirmed take-down is answered on the new view
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Tapping the row's offline label opens a confirm dialog, read back as the latest dialog.
        // Its positive button sends the take-down.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.text_view_offline)!!.performClick()
        (ShadowDialog.getLatestDialog() as com.rename.materialdialogs.MaterialDialog)
            .getActionButton(com.rename.materialdialogs.DialogAction.POSITIVE).performClick()
        // Success is seen through the toast. The last take-down request must then carry id 42 and
        // state 3, in that order.
        waitFor { ShadowToast.getTextOfLatestToast() == "操作成功" }
        assertTrue(Backend.requests.last { "outGoods.do" in it }.contains("commodityDetailsKeyIDs=42&state=3"))
    }

    @Test
    fun accountBalanceShowsTheMerchantsBalanceAndTellsAFailedLoad() {
        Backend.replies["/app/merchant/getMerchant.do"] = """{"result":"success","content":{"balance":128.5}}"""
        val activity = launch(Intent(context(), AccountBalanceActivity::class.java))
        val balance = activity.findViewById<TextView>(R.id.text_view_account_balance)!!
        waitFor { balance.text.contains("128") }
        // Only the presence of merchantID= in the query is checked, since this test sets no
        // merchant for the screen to use.
        assertTrue(Backend.requests.first().startsWith("GET /app/merchant/getMerchant.do?merchantID="))

        // a refused load shows the server's reason
        Backend.replies["/app/merchant/getMerchant.do"] = """{"result":"fail","error":"商户不存在"}"""
        // A fresh launch reads the failing reply. The earlier activity is not checked again.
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
        // Backend matches by path only, so this one reply answers every tab's request and the same
        // ad shows under each tab. The labels waited for come from different tabs and from the
        // deposit reply.
        waitFor { texts(activity).containsAll(listOf("Home banner", "付款", "退押金中")) }
        assertTrue(texts(activity).contains("已交押金(¥500)"))
        // the unpaid tab and the in-use tab each ask for their own state
        val sent = Backend.requests.filter { it.startsWith("POST /app/adv/getAdvByUser.do") }
        // The fields are matched as one substring, so a change in their order or in the page
        // number fails the test even when each value is right.
        assertTrue(sent.toString(), sent.any { it.contains("state=1&isPay=0&advState=0&page=1") })
        assertTrue(sent.toString(), sent.any { it.contains("state=2&isPay=1&advState=1&page=1") })
    }

    @Test
    fun aTurnedAdvertisementManagerReloadsTheExpiredTabItShowsAfterADelete() {
        Backend.replies["/app/adv/getAdvByUser.do"] = """{"result":"success","content":[]}"""
        Backend.replies["/app/adv/modifyAdvState.do"] = """{"result":"success","content":"ok"}"""
        // buildActivity keeps the controller, so the test can call recreate on it later. launch
        // would hand back only the activity.
        val screen = Robolectric.buildActivity(AdvertisementManagerActivity::class.java,
            Intent(context(), AdvertisementManagerActivity::class.java)).setup()
        Start.idle()
        // Counts the requests for the expired tab, known by its state, isPay and advState values.
        // Each step below must raise this count.
        fun expired() = Backend.requests.count { "getAdvByUser.do" in it && "state=5&isPay=1&advState=2&page=1" in it }
        // Moving the pager to index 5 without a smooth scroll is what brings the expired tab up
        // and starts its first load.
        screen.get().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.setCurrentItem(5, false)
        waitFor { expired() >= 1 }
        // turned on the expired tab: the pager shows the tabs the system made again
        screen.recreate()
        // After recreate, the rebuilt tab loads again, which gives at least a second expired
        // request.
        waitFor { expired() >= 2 }
        val before = expired()
        // onDelete is called directly on the new activity with an ad of keyID 3. The count rises
        // only if the delete reaches the tab now on screen and makes it reload.
        screen.get().onDelete(Gson().fromJson("""{"keyID":3}""", AdManagerContentModel::class.java))
        waitFor { expired() > before }
    }

    @Test
    fun authenticationListAsksForEveryAuthAndShowsItsState() {
        Backend.replies["/app/auth/getAuthDetails.do"] =
            """{"result":"success","content":{"state":2,"failMsg":"blurry photo"}}"""
        val activity = launch(AuthListActivity.newIntent(context()))
        waitFor { texts(activity).contains("审核不通过：blurry photo") }
        val sent = Backend.requests.filter { it.startsWith("GET /app/auth/getAuthDetails.do") }
        // Every authType from 1 to 6 must have been asked for. One reply answers them all, and its
        // failMsg appears behind a fixed prefix.
        assertTrue(sent.toString(), (1..6).all { type -> sent.any { it.contains("authType=$type") } })
    }

    @Test
    fun dingchuangManagerListsTheWindowsOfEachStateAndOpensARejectedOneForEditing() {
        // FengViewModel.userBean is shared app state, set here so that requests and screens see
        // user 7 and merchant 5. Other tests overwrite it as they need.
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        Backend.replies["/app/eduDingChuang/getDingChuangByMList.do"] =
            """{"result":"success","content":[{"keyID":11,"dingChuangName":"Tea garden","state":0},{"keyID":12,"dingChuangName":"Fish pond","state":2,"dingChuangInfo":"Carp in spring","typeID":3,"typeID2":4}]}"""
        val activity = launch(DingchuangManagerActivity.newIntent(context()))
        waitFor { texts(activity).contains("Fish pond") }
        // The first tab sends states=1 and page 1 in the query of a POST, not in its body.
        assertTrue(Backend.requests.first().startsWith("POST /app/eduDingChuang/getDingChuangByMList.do?states=1&page=1"))

        // each audit tab asks for its own state
        activity.findViewById<View>(R.id.txt_failure_audit)!!.performClick()
        // The same reply answers every tab, so the names do not change. Waiting for a states=2
        // request is what proves the tab switch, and the second wait lets the list refill.
        waitFor { Backend.requests.any { it.contains("states=2&page=1") } }
        waitFor { texts(activity).contains("Fish pond") }

        // a window under review only tells the seller to wait
        tapText(activity, "Tea garden")
        // tapText clicks the nearest clickable ancestor of the name, so the row's own listener
        // takes the tap. The toast is read right after, with no wait.
        assertEquals("正在审核，请耐心等待。", ShadowToast.getTextOfLatestToast())

        // a rejected window opens the create/edit screen filled with its record
        tapText(activity, "Fish pond")
        // The start is read from the application's shadow. The editor's intent is then launched,
        // so the test can check that the record travelled inside it.
        val edit = shadowOf(context()).nextStartedActivity
        assertEquals(CreateAndEditDingchaungActivity::class.java.name, edit.component!!.className)
        val editor = launch(edit)
        // Name and introduction come from the tapped record's dingChuangName and dingChuangInfo.
        assertEquals("Fish pond", editor.findViewById<EditText>(R.id.name)!!.text.toString())
        assertEquals("Carp in spring", editor.findViewById<EditText>(R.id.introduction)!!.text.toString())
    }

    @Test
    fun createWindowRefusesAMissingFieldAndSendsTheFilledForm() {
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        Backend.replies["/app/eduDingChuang/addDingChuang.do"] = """{"result":"success","content":"ok"}"""
        val activity = launch(Intent(context(), CreateAndEditDingchaungActivity::class.java))
        val commit = activity.findViewById<View>(R.id.commit)!!
        // Each click stops at the first empty required field, so the toast moves on as fields are
        // filled: name, then category, then, once the rest are filled, the camera id.
        commit.performClick()
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.name)!!.setText("Orchard gate")
        commit.performClick()
        assertEquals("分类不能为空", ShadowToast.getTextOfLatestToast())

        // the category popup hands its picks on as events
        EventBus.getDefault().post(FirstEvent("choiceType,Fruit,7"))
        // Each pick is a FirstEvent string of a key, a name and an id joined by commas. The first
        // gives Fruit with 7 and the second Apple with 8, and the form later sends these as typeID
        // and typeID2.
        EventBus.getDefault().post(FirstEvent("childType,Apple,8"))
        assertEquals("Fruit", activity.findViewById<TextView>(R.id.cls1)!!.text.toString())
        activity.findViewById<EditText>(R.id.introduction)!!.setText("Apples")
        activity.findViewById<EditText>(R.id.production_spe)!!.setText("Organic")
        activity.findViewById<EditText>(R.id.etxt_jiaotong)!!.setText("Bus 3")
        activity.findViewById<EditText>(R.id.phone)!!.setText("13800000000")
        commit.performClick()
        assertEquals("请填写摄像头ID", ShadowToast.getTextOfLatestToast())
        // Nothing has gone out so far, which is why single below can find the add request on its
        // own.
        assertTrue(Backend.requests.isEmpty())

        activity.findViewById<EditText>(R.id.camera_id)!!.setText("cam-1")
        commit.performClick()
        waitFor { activity.isFinishing }
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast())
        val sent = Backend.requests.single()
        assertTrue(sent, sent.startsWith("POST /app/eduDingChuang/addDingChuang.do"))
        // The form is checked through a few of its fields: the encoded name, merchant 5 from
        // userBean, both type ids and the camera id.
        assertTrue(sent, listOf("dingChuangName=Orchard%20gate", "merchantID=5", "typeID=7", "typeID2=8", "cameraID=cam-1").all { it in sent })
    }

    @Test
    fun cashOutChecksTheAmountAgainstTheBalanceAndSendsTheWithdrawal() {
        // The user is marked as bound with setBindingWX and given a userWeiXin value. The
        // withdrawal is later expected with payType=WX.
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5; setBindingWX(true); userWeiXin = "wx-farm" }
        // The balance of 100 is put in the app-wide MerchantViewModel held under VitaOwner.None.
        // The refusal of 150 below shows that the screen compares against this value.
        context().vita.with(VitaOwner.None).getViewModel<MerchantViewModel>().current.value =
            MerchantContentModel(merchantID = 5, balance = 100.0)
        val activity = launch(Intent(context(), CashBanlanceActivity::class.java))
        val amount = activity.findViewById<EditText>(R.id.etxt_input_balance)!!
        val sure = activity.findViewById<View>(R.id.btn_sure)!!
        // Three refusals in order: nothing typed, a zero, then 150 against the balance of 100.
        // None of them may send a withdrawal.
        sure.performClick()
        assertEquals("请输入转出金额！", ShadowToast.getTextOfLatestToast())
        amount.setText("0")
        sure.performClick()
        assertEquals("转出金额不能为零！", ShadowToast.getTextOfLatestToast())
        amount.setText("150")
        sure.performClick()
        assertEquals("转出金额不能大于余额", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.requests.none { it.contains("cashWithdrawal") })

        // within the balance: the confirm dialog names the account, and confirming sends the withdrawal
        Backend.replies["/app/xc/cashWithdrawal.do"] = """{"result":"fail","error":"提现通道维护中"}"""
        amount.setText("50")
        sure.performClick()
        // The confirm dialog is the latest MaterialDialog shown, and its positive button is what
        // sends the request.
        var dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "提现通道维护中" }
        // A refused withdrawal leaves the screen open with 50 still typed, so sure can be pressed
        // again without retyping.
        assertTrue(!activity.isFinishing)

        Backend.replies["/app/xc/cashWithdrawal.do"] = """{"result":"success","content":"提现申请已提交"}"""
        sure.performClick()
        // The dialog is fetched again after the second press, so the test taps whichever dialog
        // that press showed.
        dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
        val sent = Backend.requests.last { it.contains("/app/xc/cashWithdrawal.do") }
        // The last withdrawal request must be a POST with amount 50 and payType WX. The success
        // content is shown as the toast.
        assertTrue(sent, sent.startsWith("POST") && sent.contains("amount=50") && sent.contains("payType=WX"))
    }

    @Test
    fun afterSaleRefundIsAgreedOnceAndARefusalIsShown() {
        // unprocessedTime is one day ahead of now (86,400,000 ms), written as a string of epoch
        // milliseconds.
        Backend.replies["/app/goodsHome/getAfterSaleDetalis.do"] =
            """{"result":"success","content":{"afterSaleInfo":{"keyID":8,"shouHouType":4,"unprocessedTime":"${System.currentTimeMillis() + 86_400_000}","refundMoney":12.5,"refundStr":"Broken on arrival","userName":"Lee"},"orderInfo":{"goodsName":"Winter melon","orderNo":"SO-7","userID":3,"shouHouState":1}}}"""
        // the seller's after-sale list opens the detail of a request being processed
        val list = launch(Intent(context(), SellerShouhouActivity::class.java))
        // intentThere starts the detail from the list with the order number. The recorded intent
        // is then launched as the screen under test.
        SDHProcessingSellerActivity.intentThere(list, "SO-7")
        val activity = launch(shadowOf(list).nextStartedActivity)
        waitFor { texts(activity).contains("同意退款") }
        assertTrue(texts(activity).containsAll(listOf("Winter melon", "Broken on arrival")))
        // The detail is asked for by orderNo in the query of a GET.
        assertTrue(Backend.requests.any { it.startsWith("GET /app/goodsHome/getAfterSaleDetalis.do?orderNo=SO-7") })

        // the server refuses: the reason shows, the question stays open and the button stays
        Backend.replies["/app/goods/checkShouHou.do"] = """{"result":"fail","error":"订单已关闭"}"""
        activity.findViewById<View>(R.id.txt_agree)!!.performClick()
        Start.idle()
        // Agreeing opens a confirm dialog, and its sure button sends checkShouHou. After a
        // refusal, the agree button must still be visible.
        tapDialogButton(R.id.txt_sure)
        waitFor { ShadowToast.getTextOfLatestToast() == "订单已关闭" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txt_agree)!!.visibility)

        Backend.replies["/app/goods/checkShouHou.do"] = """{"result":"success","content":"ok"}"""
        // The agree button is not tapped again. Sure is tapped in the same latest dialog, now with
        // a success reply.
        tapDialogButton(R.id.txt_sure)
        waitFor { ShadowToast.getTextOfLatestToast() == "操作成功" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txt_agree)!!.visibility)
        val sent = Backend.requests.last { it.startsWith("POST /app/goods/checkShouHou.do") }
        // Only after success does the agree button go, and the request must carry state=5 in its
        // body.
        assertTrue(sent, sent.contains("state=5"))
    }

    @Test
    fun theSellersAfterSaleDetailIsShownAgainWhenItsPageIsRecreated() {
        Backend.replies["/app/goodsHome/getAfterSaleDetalis.do"] =
            """{"result":"success","content":{"afterSaleInfo":{"keyID":8,"shouHouType":4,"refundMoney":12.5,"refundStr":"Broken on arrival","userName":"Lee"},"orderInfo":{"goodsName":"Winter melon","orderNo":"SO-7","userID":3,"shouHouState":1}}}"""
        // A bare Activity serves only as the caller for intentThere. Its recorded intent builds
        // the detail controller.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        SDHUnhandleSellerActivity.intentThere(from, "SO-7")
        val controller = Robolectric.buildActivity(SDHUnhandleSellerActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        waitFor { "Broken on arrival" in texts(controller.get()) }
        // turned: the system makes the shared detail part again from its class alone
        controller.recreate()
        // Both the after-sale reason and the goods name must show again on the recreated activity.
        waitFor { "Broken on arrival" in texts(controller.get()) && "Winter melon" in texts(controller.get()) }
    }

    @Test
    fun aRejectionSendsTheReasonPickedFromTheLoadedListWithTheMessage() {
        Backend.replies["/app/goodsHome/getRefuseReasonList.do"] = """{"result":"success","content":["Goods already shipped","No proof of damage"]}"""
        Backend.replies["/app/goods/checkShouHou.do"] = """{"result":"success"}"""
        val from = launch(Intent(context(), SellerShouhouActivity::class.java))
        // The order O5521 and state 6 from these arguments must appear in the sent form. The other
        // arguments are passed as they stand.
        RejectReturnActivity.intentThere(from, 88, 4, "O5521", 6)
        val page = launch(shadowOf(from).nextStartedActivity)
        // pickReason taps the reason row until the tagged list fragment opens, then picks the
        // second reason from the loaded list.
        pickReason(page, R.id.rlayout_chooice_reason, "rejectReasonListDialogFragment", "No proof of damage")
        assertEquals("No proof of damage", page.findViewById<TextView>(R.id.txt_reason)!!.text.toString())

        page.findViewById<EditText>(R.id.etxt_liuyan)!!.setText("The seal is intact")
        page.findViewById<View>(R.id.btn_reject)!!.performClick()
        waitFor { page.isFinishing }
        // Decoding the stored request lets the checks use plain text with spaces. The reason, the
        // message, the state and the order number must all be present.
        val sent = java.net.URLDecoder.decode(Backend.requests.last { it.startsWith("POST /app/goods/checkShouHou.do") }, "UTF-8")
        assertTrue(sent, listOf("merchantRefuseReason=No proof of damage", "merchantDesc=The seal is intact", "state=6", "orderNo=O5521").all { it in sent })
    }

    @Test
    fun aReportSendsTheReasonPickedFromTheLoadedListWithItsText() {
        Backend.replies["/app/juBao/getInformCategory.do"] =
            """{"result":"success","content":[{"informCategoryID":4,"content":"Spam adverts"},{"informCategoryID":7,"content":"Fraud or scam"}]}"""
        Backend.replies["/app/juBao/addJuBao.do"] = """{"result":"success","content":"举报成功"}"""
        // The extras mark the report as about a group and give the group's name. The sent form is
        // then expected to carry refTypeID=13 and toUserID=-1.
        val report = launch(Intent(context(), ReportActivity::class.java).putExtra(ReportActivity.REF_TYPEID_KEY, ReportActivity.REF_TYPEID_GROUP)
            .putExtra(ReportActivity.GROUP_NAME_KEY, "Tea pickers group"))
        // The picked reason's informCategoryID, 7, is what goes out as causeType.
        pickReason(report, R.id.llayout_choice_reason, "listDialogFragment", "Fraud or scam")
        assertEquals("Fraud or scam", report.findViewById<TextView>(R.id.txt_reason)!!.text.toString())

        report.findViewById<EditText>(R.id.etxt_content)!!.setText("Fake tea is sold in this group")
        report.findViewById<View>(R.id.btn_sure)!!.performClick()
        waitFor { report.isFinishing }
        val sent = java.net.URLDecoder.decode(Backend.requests.last { it.startsWith("POST /app/juBao/addJuBao.do") }, "UTF-8")
        // All four pieces are checked in the decoded body, the report text just as it was typed.
        assertTrue(sent, listOf("causeType=7", "refTypeID=13", "toUserID=-1", "Fake tea is sold in this group").all { it in sent })
    }

    @Test
    fun aRejectedReportShowsTheServersErrorAndKeepsTheScreenOpen() {
        Backend.replies["/app/juBao/getInformCategory.do"] = """{"result":"success","content":[{"informCategoryID":7,"content":"Fraud or scam"}]}"""
        Backend.replies["/app/juBao/addJuBao.do"] = """{"result":"fail","error":"您已举报过该群"}"""
        val report = launch(Intent(context(), ReportActivity::class.java).putExtra(ReportActivity.REF_TYPEID_KEY, ReportActivity.REF_TYPEID_GROUP)
            .putExtra(ReportActivity.GROUP_NAME_KEY, "Tea pickers group"))
        pickReason(report, R.id.llayout_choice_reason, "listDialogFragment", "Fraud or scam")
        report.findViewById<EditText>(R.id.etxt_content)!!.setText("Fake tea is sold in this group")
        report.findViewById<View>(R.id.btn_sure)!!.performClick()
        // The error from the fail reply becomes the toast as it stands.
        waitFor { ShadowToast.getTextOfLatestToast() == "您已举报过该群" }
        // the report was refused, so the screen stays for the user to change it
        assertFalse(report.isFinishing)
    }

    @Test
    fun aReportsSecondPictureUploadIsAddedAfterTheFirst() {
        val report = launch(Intent(context(), ReportActivity::class.java).putExtra(ReportActivity.REF_TYPEID_KEY, ReportActivity.REF_TYPEID_GROUP)
            .putExtra(ReportActivity.GROUP_NAME_KEY, "Tea pickers group"))
        // The picture fragment is the one placed in rlayout_pic_content of the report's layout.
        val pictures = report.supportFragmentManager.findFragmentById(R.id.rlayout_pic_content) as UploadMuchPicFragment
        // the picker hands its chosen files to the fragment's upload presenter
        val presenter = UploadMuchPicFragment::class.java.getDeclaredField("upLoadFilePresenter")
            .apply { isAccessible = true }.get(pictures) as UpLoadFilePresenter
        // An empty temporary file is uploaded; only the server's reply decides which URLs the
        // fragment keeps.
        val photo = java.io.File.createTempFile("leaf", ".jpg")
        Backend.replies["/app/other/uploadFile.do"] = """{"result":"success","content":"http://img/a.jpg,http://img/b.jpg"}"""
        // The first reply returns two URLs joined by a comma, and picUrl keeps them as that same
        // comma-joined string.
        presenter.upLoadMultiFile(listOf(photo))
        waitFor { pictures.picUrl == "http://img/a.jpg,http://img/b.jpg" }

        // a second pick fills a remaining slot and keeps the first two
        Backend.replies["/app/other/uploadFile.do"] = """{"result":"success","content":"http://img/c.jpg"}"""
        presenter.upLoadMultiFile(listOf(photo))
        // Waits for both the second upload and a changed picUrl, so the check below runs on the
        // merged value: the new URL appended after the first two, still comma-joined.
        waitFor { Backend.requests.count { "uploadFile.do" in it } == 2 && pictures.picUrl != "http://img/a.jpg,http://img/b.jpg" }
        assertEquals("http://img/a.jpg,http://img/b.jpg,http://img/c.jpg", pictures.picUrl)
    }

    /** Taps the reason row until the loaded reasons open in their dialog, then taps one there. */
    private fun pickReason(screen: AppCompatActivity, row: Int, tag: String, reason: String) {
        // The tap is repeated on every pass of waitFor, each time followed by Start.idle, until a
        // fragment with the given tag is found.
        waitFor {
            screen.findViewById<View>(row)!!.performClick()
            Start.idle()
            screen.supportFragmentManager.findFragmentByTag(tag) != null
        }
        // The dialog draws in its own window, outside the activity's view tree, so the reason is
        // searched for from that window's decor view.
        val list = (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
        tapText(list, reason)
    }

    @Test
    fun adAuctionShowsTheBidLogAndRefreshesItAfterARaise() {
        FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
        Backend.replies["/app/adv/getJingPaiLog.do"] =
            """{"result":"success","content":[{"userName":"Wang","chuPrice":30.0,"createtime":"2026-12-01 10:00"}]}"""
        // pricePlus lists the raise steps, separated by a comma. The raise button is expected to
        // send the first step, 10.
        val ad = Gson().fromJson(
            """{"keyID":4,"title":"Home banner","pricePlus":"10,20","qiPaiPrice":20.0,"dangQianPrice":30.0,"yiKouPrice":90.0,"residueTime":0}""",
            AdvContentSonAdvJingPai::class.java
        )
        val activity = launch(AdAuctionActivity.newIntent(context(), ad))
        waitFor { texts(activity).contains("Wang") }
        // The title, the current price with two decimals and the two tab labels must all show once
        // the log is in.
        assertTrue(texts(activity).containsAll(listOf("Home banner", "¥30.00", "历史出价", "拍圈")))
        // The log is asked for with user 7, ad 4 and page 1 in the query of a GET.
        assertTrue(Backend.requests.any { it.startsWith("GET /app/adv/getJingPaiLog.do?userID=7&keyID=4&page=1") })

        // a raise by the chosen step is sent, and the bid log is asked for again
        Backend.replies["/app/adv/canYuJingPai.do"] = """{"result":"success","content":{"AdvJingPai":{"dangQianPrice":40.0}}}"""
        Backend.replies["/app/adv/getJingPaiLog.do"] =
            """{"result":"success","content":[{"userName":"Chen","chuPrice":40.0,"createtime":"2026-12-01 10:05"},{"userName":"Wang","chuPrice":30.0,"createtime":"2026-12-01 10:00"}]}"""
        // A raise sends canYuJingPai with type 0 and step 10. The bid log is then fetched again,
        // and the shown price takes the raise reply's dangQianPrice, so 40 shows as 40.00.
        activity.findViewById<View>(R.id.btn_add_price)!!.performClick()
        waitFor { texts(activity).contains("Chen") }
        assertTrue(Backend.requests.any { it.startsWith("GET /app/adv/canYuJingPai.do?userID=7&keyID=4&type=0&pricePlus=10") })
        // Exactly two log requests: one on launch and one after the raise.
        assertEquals(2, Backend.requests.count { it.startsWith("GET /app/adv/getJingPaiLog.do?userID=7&keyID=4") })
        assertEquals("40.00", activity.findViewById<TextView>(R.id.txt_now_price)!!.text.toString())

        // the room's tab shows the chat input, and a sent line leaves the field
        assertEquals(View.GONE, activity.findViewById<View>(R.id.llayout_chat_etxt)!!.visibility)
        // The chat input row stays hidden until the room's tab is tapped.
        tapText(activity, "拍圈")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llayout_chat_etxt)!!.visibility)
        activity.findViewById<EditText>(R.id.etxt_content)!!.setText("Who else bids?")
        activity.findViewById<View>(R.id.btn_send_emoji)!!.performClick()
        // Sending clears the field. No request is checked for the sent line.
        assertEquals("", activity.findViewById<EditText>(R.id.etxt_content)!!.text.toString())
    }

    @Test
    fun adAuctionBuyNowWinAsksToPayAndOpensThePayScreenForTheAd() {
        FengViewModel.userBean = UserBean.Content().apply { userID = 7 }
        Backend.replies["/app/adv/getJingPaiLog.do"] =
            """{"result":"success","content":[{"userName":"Wang","chuPrice":30.0,"createtime":"2026-12-01 10:00"}]}"""
        Backend.replies["/app/adv/canYuJingPai.do"] =
            """{"result":"success","content":{"AdvJingPai":{"dangQianPrice":90.0},"AdvJingPaiLog":{"keyID":12}}}"""
        val ad = Gson().fromJson(
            """{"keyID":5,"title":"Home banner","pricePlus":"10,20","dangQianPrice":30.0,"yiKouPrice":90.0,"residueTime":0}""",
            AdvContentSonAdvJingPai::class.java
        )
        val activity = launch(AdAuctionActivity.newIntent(context(), ad))
        waitFor { texts(activity).contains("Wang") }
        // The buy-now button sends type 1 with a step of 0 and, on success, shows a dialog asking
        // whether to pay now.
        activity.findViewById<View>(R.id.btn_prices)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains("恭喜成功抢下该广告位，是否立即支付？"))
        assertTrue(Backend.requests.any { it.startsWith("GET /app/adv/canYuJingPai.do?userID=7&keyID=5&type=1&pricePlus=0") })

        // Confirming starts the payment screen for an ad, with the id as the string "12" and the
        // price 90, and finishes the auction screen.
        tapDialogButton(R.id.txt_sure)
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(OrderPayActivity::class.java.name, pay.component!!.className)
        assertEquals(OrderPayActivity.TYPE_AD, pay.getIntExtra(OrderPayActivity.TYPE_KEY, 0))
        assertEquals("12", pay.getStringExtra(OrderPayActivity.KEYID_KEY))
        assertEquals(90.0, pay.getDoubleExtra(OrderPayActivity.PRICE_KEY, 0.0), 0.0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shopSettingsRenameTheShopUnlessTheServerRefuses() {
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        context().vita.with(VitaOwner.None).getViewModel<MerchantViewModel>().current.value =
            MerchantContentModel(merchantID = 5, shopName = "Old farm")
        val activity = launch(Intent(context(), ShopInfoManagerActivity::class.java))
        val shopName = activity.findViewById<TextView>(R.id.shop_name)!!
        // Opens the name dialog, fills its input field and presses the positive button. The latest
        // dialog is read after each tap, so this works whether or not the screen reuses the
        // dialog.
        fun rename(name: String) {
            activity.findViewById<View>(R.id.linear_layout_shop_name)!!.performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            dialog.getInputField().setText(name)
            dialog.getActionButton(WhichButton.POSITIVE).performClick()
            Start.idle()
        }
        Backend.replies["/app/merchant/editShop.do"] = """{"result":"fail","error":"店铺名已存在"}"""
        rename("Green farm")
        waitFor { ShadowToast.getTextOfLatestToast() == "店铺名已存在" }
        // After a refusal the label must not take the new name, which shows that the label changes
        // only once the server agrees.
        assertTrue(shopName.text.toString() != "Green farm")

        Backend.replies["/app/merchant/editShop.do"] = """{"result":"success","content":"ok"}"""
        rename("Green farm")
        waitFor { shopName.text.toString() == "Green farm" }
        val sent = Backend.requests.last { it.startsWith("POST /app/merchant/editShop.do") }
        // The edit goes out as a key and value pair: key ShopName and the encoded name.
        assertTrue(sent, sent.contains("key=ShopName") && sent.contains("value=Green%20farm"))
    }

    @Test
    fun realNameAuthenticationOpensItsFormOnAFirstVisitAndBlocksOnAFailedRead() {
        // This particular error text is treated as a first visit: the form fragment is added
        // instead of a blocking dialog.
        Backend.replies["/app/auth/getAuthDetails.do"] = """{"result":"fail","error":"认证不存在"}"""
        val first = launch(ShiMingAuthActivity.newIntent(context()))
        waitFor { first.supportFragmentManager.fragments.any { it is ShiMingAuthFragment } }
        assertTrue(Backend.requests.any { it.contains("/app/auth/getAuthDetails.do") && it.contains("authType=1") })

        // any other failure stops the screen behind a dialog whose button closes it
        Backend.replies["/app/auth/getAuthDetails.do"] = """{"result":"fail","error":"服务器繁忙"}"""
        // Only the error text differs from the first launch, and that is what moves the screen
        // from its form to the dialog.
        val second = launch(ShiMingAuthActivity.newIntent(context()))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(second.supportFragmentManager.fragments.none { it is ShiMingAuthFragment })
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(second.isFinishing)
    }

    @Test
    fun aGoodsOpenedForEditIsLoadedIntoTheFormAndItsKeywordsKeepTheirRules() {
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        // The detail sits in commodityDetailsModel, and tags holds the keywords separated by
        // commas.
        Backend.replies["/app/combinedSales/getNewGoodsDetails.do"] = """{"result":"success","content":{"commodityDetailsModel":{
            "commodityDetailsKeyID":52,"goodsName":"Red apples","tags":"apple,fresh","selectTypeList":"1",
            "goodsSaleTypeList":[{"saleType":1}]}}}"""
        val activity = launch(ReleaseCommodityActivityNew.newIntent(context(), 52))
        val name = activity.findViewById<EditText>(R.id.edit_text_goods_name)!!
        waitFor { name.text.toString() == "Red apples" }
        assertTrue(Backend.requests.toString(), Backend.requests.any { "getNewGoodsDetails.do?commodityDetailsKeyID=52" in it })
        // The goods' id is shown as ID followed by the number, here ID52.
        assertTrue(texts(activity).toString(), "ID52" in texts(activity))
        val tags = activity.findViewById<co.lujun.androidtagview.TagContainerLayout>(R.id.tag_group)!!
        // The comma list is split into two tags in the tag container, in the order given.
        assertEquals(listOf("apple", "fresh"), tags.tags)

        // a keyword: none typed, one too long, then one kept without its marks
        val tag = activity.findViewById<EditText>(R.id.edit_text_tags)!!
        val add = activity.findViewById<View>(R.id.button_add_tag)!!
        // With the field empty, adding is refused with a toast and the tags are unchanged.
        add.performClick()
        assertEquals("请填写关键字", ShadowToast.getTextOfLatestToast())
        // The sentence is longer than the limit named in the toast, so it is refused and the tags
        // stay as loaded.
        tag.setText("Fuji apples from the northern orchard")
        add.performClick()
        assertEquals("关键字最大字数18", ShadowToast.getTextOfLatestToast())
        tag.setText("Fuji 2!")
        add.performClick()
        // "Fuji 2!" is added as Fuji2, after the two loaded tags, and the field is cleared for the
        // next one.
        assertEquals(listOf("apple", "fresh", "Fuji2"), tags.tags)
        assertEquals("", tag.text.toString())
    }

    @Test
    fun aFreightTemplateIsLoadedForEditAndSavedOnlyWithANameAndAWayToShip() {
        // whetherToChooseExpress makes the express box checked on load, and areaCode is the value
        // the save must send back.
        Backend.replies["/app/freightManagement/getFreightManagementDetailInfo.do"] = """{"result":"success","content":{"content":{
            "freightManagementKeyId":21,"templateName":"Orchard box","address":"Zhejiang Hangzhou Xihu","areaCode":"330106",
            "whetherItIsFree":1,"whetherToChooseExpress":true}}}"""
        // Set before any save, so a name check along the way has an answer. Only the save request
        // is checked.
        Backend.replies["/app/freightManagement/checkTemplateName.do"] = """{"result":"success","content":{"content":"0"}}"""
        Backend.replies["/app/freightManagement/saveTemplateInfo.do"] = """{"result":"success","content":{"content":"21"}}"""
        // newIntent with id 21 opens that template for editing, so the screen asks for its detail.
        val activity = launch(EditTemplateActivity.newIntent(context(), 21, false))
        val name = activity.findViewById<EditText>(R.id.edit_text_template_name)!!
        waitFor { name.text.toString() == "Orchard box" }
        assertTrue(Backend.requests.toString(), Backend.requests.any { "getFreightManagementDetailInfo.do" in it && "21" in it })
        // the template's way to ship shows checked
        val express = activity.findViewById<android.widget.CompoundButton>(R.id.check_box_express_info)!!
        assertTrue(express.isChecked)

        express.isChecked = false
        tapText(activity, "保存")
        // Unchecking the only way to ship, with a name present, gives the shipping toast.
        assertEquals("请至少选择一种“运送方式”", ShadowToast.getTextOfLatestToast())
        name.setText("")
        tapText(activity, "保存")
        // With the name empty as well, the name toast wins, so the name is checked before the way
        // to ship. Neither case sends a save.
        assertEquals("请填写“模板名称”", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.requests.toString(), Backend.requests.none { "saveTemplateInfo.do" in it })

        name.setText("Orchard box large")
        express.isChecked = true
        tapText(activity, "保存")
        waitFor { Backend.requests.any { "saveTemplateInfo.do" in it } }
        val sent = java.net.URLDecoder.decode(Backend.requests.first { "saveTemplateInfo.do" in it }, "UTF-8")
        // The first save request, decoded, must hold the new name and the area code from the
        // loaded template.
        assertTrue(sent, "Orchard box large" in sent && "330106" in sent)
    }

    @Test
    fun aNewTemplateIsSavedWithTheChosenWeightPricingAndMerchantDelivery() {
        Backend.replies["/app/freightManagement/checkTemplateName.do"] = """{"result":"success","content":{"content":"0"}}"""
        Backend.replies["/app/freightManagement/saveTemplateInfo.do"] = """{"result":"success","content":{"content":"22"}}"""
        // Id 0 gives a form with no template loaded, and the name is typed straight in.
        val activity = launch(EditTemplateActivity.newIntent(context(), 0, false))
        activity.findViewById<EditText>(R.id.edit_text_template_name)!!.setText("Melon crate")
        // the address page hands back the picked place
        com.drake.channel.sendEvent(com.alrezo.tornado.model.bean.huawei.Site(
            baiduAdCode = com.alrezo.tornado.model.bean.huawei.BaiduAdCode(provinceName = "Zhejiang", cityName = "Hangzhou", districtName = "Xihu", district = 330106),
            location = com.alrezo.tornado.model.bean.huawei.Location(30.25, 120.13), name = "Orchard"))
        // The place arrives as a Site event through com.drake.channel. The address line joins
        // province, city and district with spaces, and district 330106 is later sent as areaCode.
        waitFor { texts(activity).contains("Zhejiang Hangzhou Xihu") }
        activity.findViewById<android.widget.RadioGroup>(R.id.radio_group_pricing_method)!!.check(R.id.radio_button_weight)
        activity.findViewById<android.widget.CompoundButton>(R.id.check_box_self_express)!!.isChecked = true
        // Weight pricing and the merchant delivery box are set, then Start.idle runs before the
        // save tap.
        Start.idle()

        tapText(activity, "保存")
        waitFor { Backend.requests.any { "saveTemplateInfo.do" in it } }
        // templateInfoJson is one form field holding the whole template as encoded JSON. Cutting
        // at the next & works because an & inside the JSON would itself be encoded.
        val form = Backend.requests.first { "saveTemplateInfo.do" in it }.substringAfter("templateInfoJson=").substringBefore("&")
        val sent = com.google.gson.JsonParser.parseString(java.net.URLDecoder.decode(form, "UTF-8")).asJsonObject
        // Weight pricing is expected as pricingMethod 1, and the self-express box as
        // whetherToChooseMerchantDelivery true.
        assertEquals(sent.toString(), 1, sent["pricingMethod"].asInt)
        assertTrue(sent.toString(), sent["whetherToChooseMerchantDelivery"].asBoolean)
        assertEquals(sent.toString(), "330106", sent["areaCode"].asString)
    }

    @Test
    fun aNewsOpenedForEditNeedsItsTitleAndIsSentUnderItsKey() {
        FengViewModel.userBean = UserBean.Content().apply { userID = 7; merchantID = 5 }
        // The news record comes in through newIntent with keyID 8. Its typeID 5 and typeID2 12
        // must go back out in the save.
        val news = Gson().fromJson("""{"content":{"keyID":8,"title":"Orchard open day","typeID":5,"typeID2":12,"typeID2Name":"Fruit",
            "content":"Pick your own apples","merchantNotice":"Open 9 to 5","description":"Pick your own",
            "newsImg":"http://localhost/open-day.jpg"}}""", NewsDetailModel::class.java)
        val activity = launch(CreateInformationActivity.newIntent(context(), 8, news))
        val title = activity.findViewById<EditText>(R.id.etxt_news_title_name)!!
        waitFor { title.text.toString() == "Orchard open day" }
        title.setText("")
        activity.findViewById<View>(R.id.btn_release)!!.performClick()
        // A cleared title is refused before any request.
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast())

        Backend.replies["/app/news/addNews.do"] = """{"result":"success","content":"ok"}"""
        title.setText("Orchard open day, Sunday")
        activity.findViewById<View>(R.id.btn_release)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val sent = java.net.URLDecoder.decode(Backend.requests.single { "addNews.do" in it }, "UTF-8")
        // The edit is sent through addNews.do carrying keyID=8, together with merchant 5 and both
        // type ids.
        assertTrue(sent, listOf("merchantID=5", "title=Orchard open day, Sunday", "typeID=5", "typeID2=12", "keyID=8").all { it in sent })
    }

    @Test
    fun marketPromotionOpensTheAuctionsOfTheTappedAdPlace() {
        Backend.replies["/app/adv/getAdvList.do"] =
            """{"result":"success","content":{"content":[{"typeId":3,"title":"首页","total":2,"description":"Home banner"}]}}"""
        Backend.replies["/app/adv/getJingPaiList.do"] =
            """{"result":"success","content":[{"keyID":9,"typeID":3,"title":"Home banner week 50","qiPaiPrice":30.0,"residueTime":3600000}]}"""
        val market = launch(Intent(context(), MarketPromotionActivity::class.java))
        waitFor { texts(market).contains("Home banner") }
        // Tapping row 0 starts the auction list for typeId 3, and that recorded intent is launched
        // next.
        market.findViewById<RecyclerView>(R.id.market_promotion)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val auctions = launch(shadowOf(market).nextStartedActivity)
        waitFor { texts(auctions).contains("Home banner week 50") }
        // The header starts with the place's title from the list reply, and the list request
        // carries typeID=3.
        assertTrue(texts(auctions).contains("首页广告竞拍"))
        assertTrue(Backend.requests.toString(), Backend.requests.any { "getJingPaiList.do" in it && "typeID=3" in it })
        val rows = auctions.findViewById<android.widget.ListView>(R.id.list)!!
        // performItemClick on the first row must start the auction screen.
        rows.performItemClick(rows.getChildAt(0), 0, 0)
        assertEquals(AdAuctionActivity::class.java.name, shadowOf(auctions).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNewsPickedThroughTheAdsLinkListsBecomesTheAdsLinkAndTitle() {
        Backend.replies["/app/news/getNewsList.do"] = """{"result":"success","content":{"data":[
            {"keyID":8,"merchantID":5,"title":"Orchard open day","newsImg":"http://localhost/open-day.jpg"}]}}"""
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The form is started from a bare caller. The chain then runs from the form to the link
        // menu to the news list, and each picker finishes once it is used.
        EditAndModificationActivity.intentThere(from, false, 0, 0)
        val form = launch(shadowOf(from).nextStartedActivity)
        form.findViewById<View>(R.id.txt_linkurl)!!.performClick()
        val menu = launch(shadowOf(form).nextStartedActivity)
        menu.findViewById<View>(R.id.rlayout_news)!!.performClick()
        assertTrue(menu.isFinishing)
        val news = launch(shadowOf(menu).nextStartedActivity)
        waitFor { texts(news).contains("Orchard open day") }
        tapText(news, "Orchard open day")
        assertTrue(news.isFinishing)
        // Both the form's link label and its title take the picked news title.
        assertEquals("Orchard open day", form.findViewById<TextView>(R.id.txt_linkurl)!!.text.toString())
        assertEquals("Orchard open day", form.findViewById<EditText>(R.id.etxt_title)!!.text.toString())
    }

    @Test
    fun theSellersPageShowsTheCurrentShopAndOpensItsBalance() {
        // The current merchant is placed in the app-wide MerchantViewModel, and the page reads it:
        // the score, the name, and 128.5 formatted as ¥128.50.
        context().vita.with(VitaOwner.None).getViewModel<MerchantViewModel>().current.value =
            MerchantContentModel(merchantID = 5, shopName = "Orchard shop", balance = 128.5, jiFen = 120, state = 1)
        val activity = launch(SellerManagerActivity.newIntent(context()))
        waitFor { texts(activity).contains("积分120") }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Orchard shop", "¥128.50")))
        activity.findViewById<View>(R.id.textViewBalance)!!.performClick()
        // Tapping the balance opens the account balance screen.
        assertEquals(AccountBalanceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun balanceDetailListsTheEntriesOfTheFirstPageFromTheEarliestTime() {
        Backend.replies["/app/user/getBalanceLog.do"] = """{"result":"success","content":{"income":300.0,"expenditure":50.0,
            "cashWithdrawalType":[{"value":"提现","correspondingValue":2}],
            "data":[{"orderNo":"O11","remark":"Red apples sale","money":25.5,"state":1,"createTime":"2026-12-01 10:00"}]}}"""
        val activity = launch(AccountBalanceDetailActivity.newIntent(context()))
        waitFor { texts(activity).contains("Red apples sale") }
        // An entry of 25.5 shows as +25.50. The range label is the default one, since no range was
        // picked.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("+25.50", "时间区间：最早时间 - 今天")))
        assertEquals("¥300.00", activity.findViewById<TextView>(R.id.nav_text_view_income)!!.text.toString())
        val sent = java.net.URLDecoder.decode(Backend.requests.single { "getBalanceLog.do" in it }, "UTF-8")
        // With no range picked, startTime is the epoch start at midnight, and page 1 is asked for.
        assertTrue(sent, listOf("page=1", "startTime=1970-01-01 00:00:00").all { it in sent })
    }

    @Test
    fun aNewsDetailShowsTheNewsAndSendsASignedOutCommenterToSignIn() {
        Backend.replies["/app/news/getNewsDetails.do"] = """{"result":"success","content":{"keyID":8,"merchantID":5,
            "title":"Orchard open day","createtime":"2026-12-01","content":"Pick your own apples","viewNum":12,"favourNum":3}}"""
        val activity = launch(ConsultationDetailsActivity.newIntent(context(), 8, 5, 0))
        waitFor { texts(activity).contains("2026-12-01") }
        assertTrue(texts(activity).contains("Orchard open day"))
        // The detail is asked for with keyID 8 and merchantID 5, both from newIntent.
        assertTrue(Backend.requests.toString(), Backend.requests.any { "getNewsDetails.do" in it && "keyID=8" in it && "merchantID=5" in it })
        val send = activity.findViewById<View>(R.id.txt_send)!!
        send.performClick()
        // An empty comment is refused first, before the sign-in check.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.etxt_content)!!.setText("Is parking free?")
        send.performClick()
        // A filled comment from a signed-out user is refused, the login screen starts, and no
        // review request goes out.
        assertEquals("你没有评论权限，请登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginV2Activity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(Backend.requests.none { "reviewNews.do" in it })
    }

    @Test
    fun aNewsSharedFromTheMenuHandsTheLinkWithTheServersCodeToTheSystemShare() {
        Backend.replies["/app/news/getNewsDetails.do"] = """{"result":"success","content":{"keyID":8,"merchantID":5,
            "title":"Orchard open day","createtime":"2026-12-01","content":"Pick your own apples"}}"""
        Backend.replies["/app/qrCode/generateQRCode.do"] = """{"result":"success","content":"qr-8"}"""
        val activity = launch(ConsultationDetailsActivity.newIntent(context(), 8, 5, 0))
        waitFor { texts(activity).contains("2026-12-01") }
        // The title bar's right button opens a popup menu, and the last entry of Start.popupsOf is
        // taken as that menu.
        activity.findViewById<View>(R.id.title_right)!!.performClick()
        Start.idle()
        // Returns the view followed by all its descendants, depth first.
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        // the menu's rows, as its list hands a tapped row on
        val list = views(Start.popupsOf(activity).last()).filterIsInstance<RecyclerView>().single()
        val menu = list.adapter as com.chad.old.library.adapter.base.BaseQuickAdapter<*, *>
        // indexOfFirst finds the share row by its name. If no row has that name, it yields -1 and
        // the click goes to an invalid position.
        menu.onItemClickListener.onItemClick(menu, list, menu.data.indexOfFirst { (it as com.alrezo.tornado.model.bean.ChoiceMenuBean).name == "分享" })
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent is a chooser, so the share text sits in the intent held under
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The text is a fixed lead-in, the news title in brackets, and a link whose parameter is
        // the server's code qr-8 passed through Base64Util.encodeData.
        assertEquals("快来浏览农业资讯《Orchard open day》啦https://share.example/t.html?s=" + com.alrezo.tornado.utils.Base64Util.encodeData("qr-8"),
            shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aSignedInCommentOnANewsWhoseDetailNeverLoadedIsRefusedAndNotSent() {
        // no shop is named (merchant id 0), so the screen asks for no detail
        FengSettings.isLogin = true
        // try/finally puts isLogin back, since FengSettings holds it across tests and other tests
        // expect a signed-out user.
        try {
            val activity = launch(ConsultationDetailsActivity.newIntent(context(), 8, 0, 0))
            activity.findViewById<EditText>(R.id.etxt_content)!!.setText("Is parking free?")
            activity.findViewById<View>(R.id.txt_send)!!.performClick()
            Start.idle()
            // With no loaded detail, the comment is refused with a toast and nothing is sent.
            assertEquals("数据异常", ShadowToast.getTextOfLatestToast())
            assertTrue(Backend.requests.toString(), Backend.requests.none { "reviewNews.do" in it })
        } finally {
            FengSettings.isLogin = false
        }
    }

    @Test
    fun sendGoodsAsksForTheCarrierThenSendsTheMergedOrderWithItsTrackingNumber() {
        val order = Gson().fromJson("""{"mergeOrderNo":"M1001","shoppingOrders":[{"orderNo":"O11","goodsName":"Red apples",
            "receive":"Li Lei","receivePhone":"13800000000","digit":2}]}""", MergeShoppingValueModel::class.java)
        val activity = launch(DeliverGoodsActivity.newIntent(context(), order, false))
        val send = activity.findViewById<View>(R.id.txt_send)!!
        // Sending without a carrier is refused before any request.
        send.performClick()
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast())

        Backend.replies["/app/expressDelivery/getExpressDeliveryInfoByNum.do"] =
            """{"result":"success","content":[{"expressDeliveryCN":"顺丰速运","expressDeliveryEN":"SF"}]}"""
        Backend.replies["/app/goods/deliverMergeOrder.do"] = """{"result":"success","content":"ok"}"""
        activity.findViewById<EditText>(R.id.edit_text_logistics_number)!!.setText("SF1234567")
        // The search icon looks the tracking number up. The reply's carrier name shows, and its
        // code is what goes out as wuLiuType.
        activity.findViewById<View>(R.id.image_view_search)!!.performClick()
        waitFor { texts(activity).contains("顺丰速运") }
        send.performClick()
        waitFor { Backend.requests.any { "deliverMergeOrder.do" in it } }
        val sent = Backend.requests.single { "deliverMergeOrder.do" in it }
        // The merged order number, the carrier code, the tracking number and isNeedLogistics=1
        // must all be in the single deliver request.
        assertTrue(sent, listOf("mergeOrderNo=M1001", "wuLiuType=SF", "wuLiuNo=SF1234567", "isNeedLogistics=1").all { it in sent })
        // Until the result dialog shows, the ?. chain gives null and orEmpty gives an empty list,
        // so waitFor keeps polling.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty().contains("发货成功，等待用户签收") }
    }

    @Test
    fun editOrderRefusesAnEmptyReceiverAndSendsTheNewAddress() {
        val order = Gson().fromJson("""{"orderNo":"O11","receive":"Li Lei","receivePhone":"13800000000",
            "receiveAddress":"1 Orchard Rd","totalMoney":25.5}""", OrderListContentDataModel::class.java)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // intentThere takes the order and a false flag, and the form fills from the order passed
        // in.
        EditOrderActivity.intentThere(from, order, false)
        val activity = launch(shadowOf(from).nextStartedActivity)
        val receiver = activity.findViewById<EditText>(R.id.etxt_receiver)!!
        assertEquals("Li Lei", receiver.text.toString())
        receiver.setText("")
        activity.findViewById<View>(R.id.btn_sure)!!.performClick()
        // An empty receiver is refused with a toast, before any request.
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.requests.none { "editOrder.do" in it })

        Backend.replies["/app/goods/editOrder.do"] = """{"result":"success","content":"ok"}"""
        receiver.setText("Han Mei")
        activity.findViewById<EditText>(R.id.etxt_address)!!.setText("2 Tea Hill")
        activity.findViewById<View>(R.id.btn_sure)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals("已修改", ShadowToast.getTextOfLatestToast())
        val sent = java.net.URLDecoder.decode(Backend.requests.single { "editOrder.do" in it }, "UTF-8")
        // The decoded request must carry the order number, the new receiver and the new address.
        assertTrue(sent, listOf("orderNo=O11", "receive=Han Mei", "receiveAddress=2 Tea Hill").all { it in sent })
    }

    @Test
    fun commodityTemplatesAreListedAndTheConfirmedOneIsDeleted() {
        Backend.replies["/app/freightManagement/getFreightManagementList.do"] = """{"result":"success","content":{"content":[
            {"freightManagementKeyId":21,"templateName":"Orchard box"},{"freightManagementKeyId":22,"templateName":"Cold chain"}]}}"""
        Backend.replies["/app/freightManagement/deleteTemplate.do"] = """{"result":"success","content":{"content":"ok"}}"""
        val activity = launch(CommodityTemplateActivity.newIntent(context()))
        // the rows are laid out on a display frame, which comes only as the clock moves; a row is taller than this
        // test screen's list, so the second one is laid out once the first has gone
        fun shows(name: String): Boolean { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); return texts(activity).contains(name) }
        // Waits until the first template shows.
        waitFor { shows("Orchard box") }
        val rows = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(2, rows.adapter!!.itemCount)
        // Deleting row 0 opens a confirm dialog, and its positive button sends the delete for id
        // 21.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.text_view_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as com.rename.materialdialogs.MaterialDialog)
            .getActionButton(com.rename.materialdialogs.DialogAction.POSITIVE).performClick()
        // The list reply still holds both templates, so the first can vanish only if the screen
        // drops the deleted row itself.
        waitFor { !shows("Orchard box") && shows("Cold chain") }
        val sent = Backend.requests.single { "deleteTemplate.do" in it }
        // The delete is a POST with freightManagementKeyIds=21.
        assertTrue(sent, sent.startsWith("POST") && "freightManagementKeyIds=21" in sent)
    }

    @Test
    fun theWindowAnchorPushesOnlyToAnRtmpAddressAndStopsOnASecondTap() {
        // Each call makes a new caller and opens the anchor screen. Only the push address varies.
        fun open(push: String): AppCompatActivity {
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            AnchorDCLivingActivity.intentThere(from, push, "", "g1", "Orchard group", "r1", true)
            return launch(shadowOf(from).nextStartedActivity)
        }
        val refused = open("http://localhost/live/9")
        refused.findViewById<View>(R.id.btnPlay)!!.performClick()
        // A push address that does not start with rtmp is refused, and the video view stays
        // hidden.
        assertEquals("推流地址不合法，目前支持rtmp推流!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, refused.findViewById<View>(R.id.video_view)!!.visibility)

        val activity = open("rtmp://localhost/live/9")
        val play = activity.findViewById<View>(R.id.btnPlay)!!
        // With an rtmp address, the first tap shows the video view.
        play.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.video_view)!!.visibility)
        // A second tap on the same button hides the video view again.
        play.performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.video_view)!!.visibility)
        // the group tab shows its page
        activity.findViewById<View>(R.id.rlayout_dingtuan)!!.performClick()
        // The group tab moves the pager to index 1.
        assertEquals(1, activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)!!.currentItem)
    }

    @Test
    fun anAgreedAndAReturnedAfterSaleOpenTheirDetails() {
        Backend.replies["/app/goodsHome/getAfterSaleDetalis.do"] =
            """{"result":"success","content":{"afterSaleInfo":{"keyID":8,"shouHouType":7,"refundMoney":12.5,"refundStr":"Broken on arrival","userName":"Lee"},"orderInfo":{"goodsName":"Winter melon","orderNo":"SO-7","userID":3,"shouHouState":17}}}"""
        // the list's rows open the detail of their state
        val list = launch(Intent(context(), SellerShouhouActivity::class.java))
        // State 17 opens the agreed detail and 18 the buyer-has-sent detail. The same reply feeds
        // both.
        for ((state, screen) in listOf(17 to SHDAgreeSellerActivity::class.java, 18 to SHDBuyerHadSendSellerActivity::class.java)) {
            // JumpToSellerSHD picks the screen from the state and starts it from the list.
            JumpToShouhouDetailUtil(list).JumpToSellerSHD(state, "SO-7")
            val detail = launch(shadowOf(list).nextStartedActivity)
            // The launched activity's class must match the screen expected for that state.
            assertEquals(screen.name, detail.javaClass.name)
            waitFor { texts(detail).contains("Winter melon") }
        }
    }

    /** What the older category chooser posts to the screen that opened it. */
    class Heard {
        /**
         * Every FirstEvent message posted while registered, in the order of posting.
         */
        val messages = mutableListOf<String>()
        /**
         * EventBus calls this for each FirstEvent posted while the object is registered.
         */
        @Subscribe fun on(event: FirstEvent) { messages += event.msg }
    }

    @Test
    fun theOlderCategoryChooserHandsBackThePickedCategoryAndDropsADeletedOne() {
        Backend.replies["/app/goods/getMType.do"] = """{"result":"success","content":[{"name":"Fruit","typeID":11},{"name":"Vegetables","typeID":12}]}"""
        Backend.replies["/app/goods/delMType.do"] = """{"result":"success","content":"ok"}"""
        val heard = Heard()
        // Registered before launch and unregistered in finally, so a failing check does not leave
        // it on the default bus for later tests.
        EventBus.getDefault().register(heard)
        try {
            // The type extra is 1, and the first request is expected to ask for parent 0.
            val activity = launch(Intent(context(), ChoiceClassShopActivity::class.java).putExtra("type", 1))
            waitFor { "Vegetables" in texts(activity) }
            assertTrue(Backend.requests.toString(), Backend.requests.any { "getMType.do" in it && "parent=0" in it })

            val rows = activity.findViewById<RecyclerView>(R.id.rcview_type)!!
            // getChildAt(1) is the second row laid out, and its delete label sends the delete for
            // typeID 12.
            rows.getChildAt(1).findViewById<View>(R.id.txt_delete)!!.performClick()
            // After the delete, the second category must leave the list.
            waitFor { "Vegetables" !in texts(activity) }
            assertTrue(Backend.requests.toString(), Backend.requests.any { "delMType.do" in it && "typeID=12" in it })

            tapText(activity, "Fruit")
            // The pick is posted as one string that joins a fixed prefix, the name and the id with
            // &@&@. Filtering on the prefix leaves out any other messages the screen posts.
            assertEquals(listOf("popooo&@&@Fruit&@&@11"), heard.messages.filter { it.startsWith("popooo") })
            // The chooser finishes after a pick.
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(heard)
        }
    }

    @Test
    fun theOlderDetailEditorLoadsItsPageOverHttps() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = EditDetailFragmentWithWebView.newInstance(EditDetailActivity.EDIT_GOODS_DETAIL_REQUEST_CODE, 7)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        // The WebView's shadow records the last URL it was asked to load, and the keyID 7 given to
        // newInstance ends up in that URL's query.
        val page = shadowOf(editor.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals("https://www.editor-host.example/app/artEditor/web/example/index.html?keyID=7", page)
    }

    @Test
    fun theOlderDetailEditorShowsTheSavedDialogWhenThePageReportsFromItsOwnThread() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = EditDetailFragmentWithWebView.newInstance(EditDetailActivity.EDIT_GOODS_DETAIL_REQUEST_CODE, 7)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        // The bridge is the object the fragment registered under the name app for the page's
        // JavaScript.
        val bridge = shadowOf(editor.requireView().findViewById<WebView>(R.id.web_view)).getJavascriptInterface("app")
            as EditDetailFragmentWithWebView.JavaFlirtJSInterface
        // the page calls the bridge on the WebView's thread, not the main one
        var failure: Throwable? = null
        // The bridge call runs on a plain thread, and any throw is kept in failure. An error
        // raised off the main thread therefore fails the test instead of dying with the thread.
        val page = Thread { try { bridge.onComplete(7) } catch (e: Throwable) { failure = e } }
        page.start()
        page.join()
        // Start.idle runs after the thread has joined. After that, no throw may have been kept,
        // and the saved dialog must be showing.
        Start.idle()
        assertEquals(null, failure)
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains("保存成功"))
    }

    @Test
    fun theOlderDetailEditorHandsTheSavedDetailBackToItsCaller() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val editor = EditDetailFragmentWithWebView.newInstance(EditDetailActivity.EDIT_GOODS_DETAIL_REQUEST_CODE, 7)
        // The callbacks finish the host when the fragment calls them.
        editor.setCallbacks(FragmentCallbacks { host.finish() })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, editor).commitNow()
        val bridge = shadowOf(editor.requireView().findViewById<WebView>(R.id.web_view)).getJavascriptInterface("app")
            as EditDetailFragmentWithWebView.JavaFlirtJSInterface
        // This time the bridge is called on the test thread.
        bridge.onComplete(12)
        Start.idle()
        (ShadowDialog.getLatestDialog() as com.rename.materialdialogs.MaterialDialog)
            .getActionButton(com.rename.materialdialogs.DialogAction.POSITIVE).performClick()
        // The host ends with RESULT_OK and the detail id 12 under DETAIL_ID.
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals(12, shadowOf(host).resultIntent.getIntExtra(EditDetailActivity.DETAIL_ID, 0))
        assertTrue(host.isFinishing)
    }

    /**
     * Searches the activity's whole window, including views outside its content area.
     */
    private fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

    /**
     * Finds the first view whose text equals the given text exactly, and clicks it or its nearest
     * ancestor with a click listener.
     */
    private fun tapText(root: View, text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) (0 until view.childCount).forEach { i -> find(view.getChildAt(i))?.let { return it } }
            return null
        }
        // error throws when no TextView shows exactly this text; a partial match does not count.
        var view: View? = find(root) ?: error("no view shows $text")
        // Climbs until it finds a view with a click listener, as the listener may sit on a row
        // rather than on the label. If none is found, view ends as null and the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        Start.idle()
    }

    /**
     * Taps a view by id inside the latest dialog. The !! throws when no dialog was shown or the
     * dialog lacks that id.
     */
    private fun tapDialogButton(id: Int) {
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<View>(id)!!.performClick()
        Start.idle()
    }

    /**
     * The Robolectric application, used to build intents and to read the starts recorded on its
     * shadow.
     */
    private fun context() = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * The activity class is read from the intent's component, so intents must be explicit. setup
     * takes the activity through create, start, resume and visible, and Start.idle follows.
     */
    private fun launch(intent: Intent): AppCompatActivity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
            .setup().get()
        Start.idle()
        return activity
    }

    /**
     * Fires the search action on the field as the keyboard's search key would, then calls
     * Start.idle.
     */
    private fun search(activity: Activity, keyword: String) {
        val field = activity.findViewById<EditText>(R.id.search)!!
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Start.idle()
    }

    /**
     * Polls the condition with Start.idle between checks, for up to ten seconds of wall time. The
     * condition is tested before the clock, so a condition that holds is accepted even at the
     * deadline.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // On timeout, the message lists every request and the last toast, showing what the
            // screen did send.
            check(System.currentTimeMillis() < end) { "timed out; requests: ${Backend.requests}; toast: ${ShadowToast.getTextOfLatestToast()}" }
            Start.idle()
        }
    }

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * Collects the text of every visible TextView, buttons and fields included, in depth-first
     * order.
     */
    private fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // Only the view's own visibility is checked, so a visible TextView inside a hidden
            // parent is still collected.
            if (view is TextView && view.visibility == View.VISIBLE) out += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(root)
        return out
    }

    /** The test backend: one HTTP server on a free port of this machine for the whole class. */
    object Backend {
        /**
         * Reply JSON keyed by URI path alone. Method and query are ignored, so one entry answers
         * GET and POST and every page or state.
         */
        val replies = HashMap<String, String>()
        /**
         * Each entry is the method, the raw URI with its query, and the body, joined by spaces.
         * The server's thread appends while the test reads.
         */
        val requests = CopyOnWriteArrayList<String>()
        /**
         * Lazy, so the server is built on the first read of port and then shared by every test.
         */
        val port: Int by lazy {
            // Port 0 lets the system pick a free port, and a backlog of 0 takes the system
            // default.
            val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
            // One handler serves every path.
            server.createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                requests += "${exchange.requestMethod} ${exchange.requestURI} $body"
                // A path with no reply gets a fail record with an error, still with status 200, so
                // a screen that asks for something unset sees a refusal.
                val reply = (replies[exchange.requestURI.path] ?: """{"result":"fail","error":"no record"}""").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                // The length is the UTF-8 byte count, not the character count; with non-ASCII text
                // the two differ.
                exchange.sendResponseHeaders(200, reply.size.toLong())
                // use closes the body, which ends the exchange.
                exchange.responseBody.use { it.write(reply) }
            }
            server.start()
            // The port the system picked, read back from the running server.
            server.address.port
        }
    }
}
