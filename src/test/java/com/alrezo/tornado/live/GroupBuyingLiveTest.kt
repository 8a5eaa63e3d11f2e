/*
 * Checks the group-buying window list and a merchant's group-buy goods in Robolectric. Screen
 * tests put canned JSON in LiveBackend.replies, launch an activity and wait until the expected
 * text shows. They then check both what is shown and the query that LiveBackend.sent reports for a
 * path. Adapter tests feed lists straight into DingchuangListAdapter and EyesWindowAdapter to pin
 * how reused and paged data is counted. Fragment tests host GoodsListFragment and GroupFragment in
 * a bare FragmentActivity and call their load and refresh methods themselves.
 */
package com.alrezo.tornado.live

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alrezo.tornado.R
import com.alrezo.tornado.adapter.DingchuangListAdapter
import com.alrezo.tornado.adapter.EyesWindowAdapter
import com.alrezo.tornado.live.LiveBackend.context
import com.alrezo.tornado.live.LiveBackend.launch
import com.alrezo.tornado.live.LiveBackend.replies
import com.alrezo.tornado.live.LiveBackend.sent
import com.alrezo.tornado.live.LiveBackend.texts
import com.alrezo.tornado.live.LiveBackend.waitFor
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.dingchuang.DinchuangListActivity
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailMerchantInfoModel
import com.alrezo.tornado.tim.ui.ChooseFriendActivity
import com.alrezo.tornado.ui.main.dingchuang.fragments.AllDingchuangListFragment
import com.alrezo.tornado.ui.main.dingchuang.fragments.HistoryDingchuangListFragment
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.InviteFriendsToWindowActivity
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment.GoodsListFragment
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment.GroupFragment
import com.alrezo.tornado.ui.main.home.dignchuangliving.DtGroupActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.monitor.common.OneScreenMonitorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Group-buying live (dingchuang): the list of viewing windows with its pages, and a merchant's group-buy goods. */
@RunWith(RobolectricTestRunner::class)
class GroupBuyingLiveTest {

    @Before
    fun pointAtTheTestBackend() = LiveBackend.pointAppHere()

    @Test
    fun windowListShowsAllLiveAndCameraPagesAndOpensAMerchantsCameras() {
        // One window for the all-windows page, with merchantID 5 and keyID 11; the merchant id,
        // not the key, is what the opened screens receive below.
        replies["/app/eduDingChuang/search.do"] =
            """{"result":"success","countNum":1,"content":[{"keyID":11,"merchantID":5,"shopName":"Hillside Farm","dingChuangName":"Hillside orchard window","viewNum":37,"liveStatus":1}]}"""
        // The live page's reply nests its windows under seeWindows.
        replies["/app/eduDingChuang/getIsLiveList.do"] =
            """{"result":"success","content":{"seeWindows":[{"keyID":12,"merchantID":6,"dingChuangName":"River tea terraces","viewNum":4,"liveStatus":1}]}}"""
        // The camera page's reply; that page only asks for it once it is brought to the front.
        replies["/app/user/getMonitoringList.do"] =
            """{"result":"success","content":[{"monitoringManageKeyID":31,"monitoringName":"Greenhouse east camera","pageviews":9}]}"""
        val activity = launch(Intent(context(), DinchuangListActivity::class.java))
        waitFor { texts(activity).contains("Hillside orchard window") }
        val search = sent("/app/eduDingChuang/search.do")
        // The message argument prints the whole request if any of typeID2s=0, sort=viewNum or
        // page=1 is missing.
        assertTrue(search, search.contains("typeID2s=0") && search.contains("sort=viewNum") && search.contains("page=1"))

        activity.findViewById<View>(R.id.rlayout_living)!!.performClick()
        waitFor { texts(activity).contains("River tea terraces") }
        // the camera page loads when it first comes to the front
        activity.findViewById<View>(R.id.rlayout_history)!!.performClick()
        waitFor { texts(activity).contains("Greenhouse east camera") }
        // The camera list starts from page 1.
        assertTrue(sent("/app/user/getMonitoringList.do").contains("page=1"))

        // in the grid, the first layout, a card's layout position less the list's refresh header picks the window
        activity.findViewById<View>(R.id.rlayout_all_list)!!.performClick()
        Start.idle()
        // single() fails unless exactly one AllDingchuangListFragment is attached to the activity.
        val all = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<AllDingchuangListFragment>().single()
        all.requireView().findViewById<RecyclerView>(R.id.rcview_listcontent)!!
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Expects 5, the window's merchantID, in the merchant_id_key extra; keyID 11 is not what
        // is passed.
        assertEquals(5, shadowOf(activity).nextStartedActivity.getIntExtra("merchant_id_key", 0))

        // in the list layout a window of the first page opens its merchant's cameras
        activity.findViewById<View>(R.id.iview_change_layout)!!.performClick()
        Start.idle()
        // findViewById returns the first rlayout_item in the tree, which is the first window of
        // the page.
        val row = activity.findViewById<View>(R.id.rlayout_item)!!
        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OneScreenMonitorActivity::class.java.name, next.component!!.className)
        // The list layout opens OneScreenMonitorActivity with the same merchant id 5 as the grid.
        assertEquals(5, next.getIntExtra("merchant_id_key", 0))
    }

    @Test
    fun theWindowListRefreshesWhenItsListGainsTwoWindows() {
        // the list page adds a later page to the same list that it gave the row adapter before
        val windows = mutableListOf(DingchuangDetailContentModel())
        // The row adapter is given the same list instance twice, grown in place between the calls,
        // so it must notify even when it gets back the list it already holds.
        val rows = DingchuangListAdapter()
        rows.notifyDatasChange(windows)
        var told = false
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = true }
        })
        // Grows the held list in place to three entries.
        windows += listOf(DingchuangDetailContentModel(), DingchuangDetailContentModel())
        rows.notifyDatasChange(windows)
        assertTrue(told)
        // itemCount 3 is the one original window plus the two added.
        assertEquals(3, rows.itemCount)
    }

    @Test
    fun cameraPageWithNoCamerasShowsTheEmptyTip() {
        replies["/app/eduDingChuang/search.do"] = """{"result":"success","countNum":0,"content":[]}"""
        replies["/app/user/getMonitoringList.do"] = """{"result":"success","content":[]}"""
        val activity = launch(Intent(context(), DinchuangListActivity::class.java))
        // Selects page index 2 directly, the camera page that HistoryDingchuangListFragment backs.
        activity.findViewById<ViewPager>(R.id.viewpager_list)!!.currentItem = 2
        waitFor { LiveBackend.requests.any { it.contains("/app/user/getMonitoringList.do") } }
        val history = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<HistoryDingchuangListFragment>().single()
        // history.view is read with safe calls because the fragment's view may not exist yet when
        // the wait starts.
        waitFor { history.view?.findViewById<View>(R.id.txt_nodata_tip)?.visibility == View.VISIBLE }
        // With no cameras the list itself is hidden, not just left empty.
        assertEquals(View.GONE, history.requireView().findViewById<View>(R.id.rcview_listcontent)!!.visibility)
    }

    @Test
    fun groupBuyListShowsAMerchantsGoodsOpensOneAndTellsARefusal() {
        replies["/app/goodsHome/merchantTuanGouDetail.do"] =
            """{"result":"success","content":[{"goodsID":71,"goodsName":"Hillside apples 5kg","discountPrice":39.9,"xiaoLiang":18}]}"""
        val activity = launch(dtGroupIntent(5))
        waitFor { texts(activity).contains("Hillside apples 5kg") }
        // The row shows the section title and a sales label built from xiaoLiang 18.
        assertTrue(texts(activity).containsAll(listOf("团购项目", "销量:18")))
        val request = sent("/app/goodsHome/merchantTuanGouDetail.do")
        // The request names merchantID 5 from the intent and starts at page 1.
        assertTrue(request, request.contains("merchantID=5") && request.contains("page=1"))

        val list = activity.findViewById<RecyclerView>(R.id.rview_content)!!
        // row 0 of the list is its refresh header
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llayout_item)!!.performClick()
        assertEquals(CommodityDetailsMergeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A failed reply's error string is what the screen shows as a toast.
        replies["/app/goodsHome/merchantTuanGouDetail.do"] = """{"result":"fail","error":"商家已停业"}"""
        // A second screen is launched for the refusal, so its texts are checked apart from the
        // first screen's.
        val refused = launch(dtGroupIntent(5))
        waitFor { ShadowToast.getTextOfLatestToast() == "商家已停业" }
        assertTrue(texts(refused).none { it == "Hillside apples 5kg" })
    }

    @Test
    fun aGroupBuyLoadMoreThatFailedAsksForTheSamePageAgain() {
        val path = "/app/goodsHome/merchantTuanGouDetail.do"
        replies[path] = """{"result":"success","content":[{"goodsID":71,"goodsName":"Hillside apples 5kg","discountPrice":39.9,"xiaoLiang":18}]}"""
        val activity = launch(dtGroupIntent(5)) as DtGroupActivity
        waitFor { texts(activity).contains("Hillside apples 5kg") }

        // the list's load-more, as scrolling to its end calls it: page 2 fails once, and the next load-more asks for it again
        replies[path] = """{"result":"fail","error":"网络繁忙"}"""
        // Calls the load-more directly; this asks for page 2, which fails.
        activity.onLoadMore()
        waitFor { ShadowToast.getTextOfLatestToast() == "网络繁忙" }
        replies[path] = """{"result":"success","content":[{"goodsID":72,"goodsName":"River pears 3kg","discountPrice":29.9,"xiaoLiang":4}]}"""
        activity.onLoadMore()
        // Three requests for the path: page 1 at launch, the failed page 2 and the retried
        // load-more.
        waitFor { LiveBackend.requests.count { it.contains(path) } == 3 }
        val again = sent(path)
        // The retry asks for page 2 again; had the failed attempt moved the page count on, it
        // would read page=3.
        assertTrue(again, again.contains("page=2"))
    }

    @Test
    fun aLaterPageOfWindowsIsAddedAfterTheEarlierOnes() {
        fun window(name: String) = DingchuangDetailContentModel().apply { dingChuangName = name }
        val adapter = EyesWindowAdapter(context())
        // setData with page 1 starts the list and page 2 appends to it, so two windows remain, the
        // earlier page first.
        adapter.setData(mutableListOf(window("Hillside orchard window")), 1)
        adapter.setData(mutableListOf(window("River tea terraces")), 2)
        assertEquals(listOf("Hillside orchard window", "River tea terraces"),
            (0 until adapter.adapterItemCount).map { adapter.getItem(it).dingChuangName })
    }

    @Test
    fun aWindowsGoodsAndGroupBuyPagesAskForTheMerchantsGoodsOfTheirSaleType() {
        replies["/app/goodsHome/getNewTypeByGoodsList.do"] =
            """{"result":"success","content":[{"commodityDetailsKeyID":71,"goodsName":"Hillside apples 5kg","goodsImg":"","selectTypeList":"0"}]}"""
        // A plain FragmentActivity hosts the fragment, so only the fragment's own loading is
        // exercised.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val window = DingchuangDetailContentModel().apply { keyID = 7; merchantID = 5 }
        // The fragment is built around a window with keyID 7 and merchantID 5.
        val goods = GoodsListFragment(window)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, goods).commitNow()
        // getData is called after commitNow, once the fragment's view exists.
        goods.getData()
        waitFor { texts(host).any { it.contains("Hillside apples 5kg") } }
        val asked = sent("/app/goodsHome/getNewTypeByGoodsList.do")
        // The query spells the parameter merchantId, carrying 5 from the window's merchantID, with
        // saleType=0 for the goods page.
        assertTrue(asked, asked.contains("merchantId=5") && asked.contains("saleType=0") && asked.contains("page=1"))

        // a window without a key id (the merchant's own) names its merchant in merchantInfo; the group-buy page asks for sale type 3
        val own = DingchuangDetailContentModel().apply {
            merchantID = 0
            merchantInfo = DingchuangDetailMerchantInfoModel().apply { merchantID = 6 }
        }
        val group = GroupFragment(own)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, group).commitNow()
        group.getDatas()
        // Waits for a request naming merchant 6, the id taken from merchantInfo because merchantID
        // is 0.
        waitFor { LiveBackend.requests.any { it.contains("merchantId=6") } }
        // The group page's request carries saleType=3.
        assertTrue(sent("/app/goodsHome/getNewTypeByGoodsList.do").contains("saleType=3"))
    }

    @Test
    fun aGroupBuyPageRefreshedToNoGoodsShowsNoRows() {
        replies["/app/goodsHome/getNewTypeByGoodsList.do"] =
            """{"result":"success","content":[{"commodityDetailsKeyID":71,"goodsName":"Hillside apples 5kg","goodsImg":"","selectTypeList":"3"}]}"""
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val group = GroupFragment(DingchuangDetailContentModel().apply { keyID = 7; merchantID = 5 })
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, group).commitNow()
        // This page loads when it is added, without a call to getDatas.
        waitFor { texts(host).contains("Hillside apples 5kg") }
        val list = group.requireView().findViewById<RecyclerView>(R.id.rcview_grouplist)!!

        // the merchant has since taken the goods off: a pull on the list (its refresh) brings back none
        replies["/app/goodsHome/getNewTypeByGoodsList.do"] = """{"result":"success","content":[]}"""
        // onRefresh is what the list's pull calls; the reply it gets now holds no goods.
        group.onRefresh()
        // The adapter must drop the old row, not keep it, when the new first page is empty.
        waitFor { list.adapter!!.itemCount == 0 }
        Start.idle()
        assertTrue(texts(host).toString(), texts(host).none { it == "Hillside apples 5kg" })
        // Two page-1 requests: the one made when the page was added and the refresh.
        assertEquals(2, LiveBackend.requests.count { it.contains("getNewTypeByGoodsList.do") && it.contains("page=1") })
    }

    @Test
    fun invitingFriendsToAWindowOpensTheFriendChooserWithTheWindow() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Asked to open, the invite screen starts ChooseFriendActivity, with the window's id and
        // name as extras.
        InviteFriendsToWindowActivity.intentThere(from, "7", "Hillside orchard room", "room.png", false, "g7")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ChooseFriendActivity::class.java.name, intent.component!!.className)
        assertEquals("7", intent.getStringExtra(InviteFriendsToWindowActivity.MODULEID_KEY))
        assertEquals("Hillside orchard room", intent.getStringExtra(InviteFriendsToWindowActivity.MODULENAME_KEY))

        // The chooser is then launched with that same intent.
        val chooser = launch(intent)
        assertTrue(texts(chooser).contains("邀约观众"))
        // with no friend checked, confirming sends no invitation
        chooser.findViewById<View>(R.id.title_right)!!.performClick()
        Start.idle()
        // No request whose text contains inviteFriend goes out.
        assertTrue(LiveBackend.requests.none { it.contains("inviteFriend") })
        // The chooser stays open after the empty confirm.
        assertTrue(!chooser.isFinishing)
    }

    /** The intent of DtGroupActivity.intentThere, the way the study-group page of a live course opens it. */
    private fun dtGroupIntent(merchantID: Int) =
        Intent(context(), DtGroupActivity::class.java).putExtra("MERCHATID_KEY", merchantID)
}
