/*
 * Drives the buyer's mine pages under Robolectric against one BuyerBackend, which is built from a
 * map of request paths to JSON replies and keeps a list of the requests it received. Before each
 * test, signIn points the app at that backend and stores user 7, the ID that the map's
 * query-bearing keys expect. Each test builds a screen, polls with waitFor until the view tree
 * shows the expected text, and then checks shown texts, started intents, toasts and
 * backend.requests. Where a key carries a query, it answers that exact request and the bare path
 * answers the other pages, so page 1 succeeds and later pages get a fail reply. The helpers views,
 * texts and tap walk the window's view tree depth-first, which lets the tests find rows by their
 * text instead of by ids.
 */
package com.alrezo.tornado.buyer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.AgencyOrderModel
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.commom.UserScoreActivity
import com.alrezo.tornado.ui.main.home.educationliving.EduVideoPlayActivity
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollectDingchuangsFragment
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel
import com.alrezo.tornado.model.source.remoteSource.RemoteCollectSource
import com.alrezo.tornado.model.source.sourceInterface.CollectSource
import com.alrezo.tornado.ui.main.mine.buyer.coursesmanager.CoursesManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.EditReceivingAddressActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.agency.BranchApplyActivity
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity
import com.alrezo.tornado.ui.main.mine.buyer.agency.report.AgencyInviteNewListActivity
import com.alrezo.tornado.ui.main.mine.buyer.agency.report.AgencyOrderAdapter
import com.alrezo.ui.main.mine.buyer.agency.discover.AgencyProductActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The buyer's mine pages: the mine tab's rows, the agency's invited users and goods, addresses (list, edit, add), points, courses, collections. */
@RunWith(RobolectricTestRunner::class)
class BuyerMinePagesTest {

    /**
     * Class-wide state: one backend serves every test and is closed once after the last one, so
     * replies and the request log are shared across tests.
     */
    companion object {
        /**
         * The points reply holds a total of 120 and a single log row; the points test looks for
         * both the total and that row's remark.
         */
        private val points = """{"result":"success","content":{"jiFen":"120","data":[{"remark":"Order reward","jiFen":"20","state":1,"createTime":"2026-12-01"}]}}"""
        /**
         * Paired keys split paging. The course list's page-1 key returns one course and its bare
         * path returns a fail reply, and the window collection works the same way. The two shops'
         * balances, 12.5 + 23, give the 35.5 that the balance test expects.
         */
        private val backend = BuyerBackend(mapOf(
                "/app/address/findAddressList.do" to ADDRESSES,
                "/app/address/saveAddress.do" to """{"result":"success","content":{"addressID":31}}""",
                "/app/user/getJiFenLog.do" to points,
                "/app/eduCourse/getCourseOrderList.do?userID=7&page=1" to """{"result":"success","content":[{"courseID":41,"teacherID":5,"courseName":"Pruning apple trees"}]}""",
                "/app/eduCourse/getCourseOrderList.do" to """{"result":"fail","error":"no more courses"}""",
                "/app/user/myShouCang.do?userID=7&type=1" to """{"result":"success","content":[{"goodsName":"Red apples","collectValid":0}]}""",
                "/app/user/myShouCang.do?userID=7&type=2" to """{"result":"success","content":[{"shopName":"Orchard shop","collectValid":0}]}""",
                "/app/user/myShouCang.do?userID=7&type=3" to """{"result":"success","content":[{"title":"Tea tracing","collectValid":0}]}""",
                "/app/user/myShouCang.do?userID=7&type=4&pageSize=20&page=1" to """{"result":"success","content":[{"dingChuangID":7,
                "title":"Orchard window","collectValid":0},{"dingChuangID":8,"title":"Closed window","collectValid":1}]}""",
                "/app/user/myShouCang.do?userID=7&type=4" to """{"result":"fail","error":"no more windows"}""",
                "/app/eduDingChuang/shouCangDingChuang.do" to """{"result":"success"}""",
                "/app/user/getUserInfoByToken.do" to """{"result":"success","content":{"userID":7,"userPhone":"13800000000"}}""",
                "/app/goodsHome/findMergeOrderList.do" to """{"result":"success","content":{"dataNum":{}}}""",
                "/app/goodsHome/findAfterSaleList.do" to """{"result":"success","content":{"dataNum":{}}}""",
                "/app/merchant/selMerchantList.do" to """{"result":"success","content":[{"merchantID":3,"shopName":"Orchard shop","balance":12.5},
                {"merchantID":4,"shopName":"Tea shop","balance":23}]}""",
                "/app/agency/getAgencyProductInfoList.do" to """{"result":"success","countNum":1,"content":[{"commodityDetailsKeyID":52,"goodsName":"Red apples","shopName":"Orchard shop","selectTypeList":"1"}]}""",
                "/app/agency/getInvitedUser.do" to """{"result":"success","countNum":1,"content":[{"userID":41,"userName":"New User Qian","createtime":"2026-12-01"}]}"""))

        @JvmStatic @AfterClass
        fun stopBackend() = backend.close()

        /**
         * A const val is inlined at compile time, so the map above can use ADDRESSES even though
         * this declaration comes after it. The single address has ID 31, and the edit test expects
         * that ID to be sent back.
         */
        private const val ADDRESSES = """{"result":"success","content":{"content":[{"addressID":31,"receive":"Zhang San",
        "receivephone":"13800000001","provinceCityArea":"Zhejiang Hangzhou Xihu","detailedAddress":"Wensan Road 1",
        "province":"330000","city":"330100","area":"330106","isDefault":1}]}}"""
    }

    /**
     * Runs before every test, so each one starts pointed at the backend and signed in as user 7.
     */
    @Before
    fun signIn() {
        // This comes before the user is saved, so any request that the save or the later screens
        // make goes to the local backend.
        backend.pointAppHere()
        // the state that the program's sign-in leaves behind
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; userPhone = "13800000000"; token = "tok-7" })
    }

    @Test
    fun theMineTabShowsItsMenuRowsAndTheAddressRowOpensTheAddresses() {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its views exist before the tab click.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Start.idle()
        // Every mine-tab test reaches the tab by clicking relative_layout_four on MainActivity.
        main.findViewById<View>(R.id.relative_layout_four)!!.performClick()
        Start.idle()
        // the order row and the tools row are laid out with their tiles
        assertTrue(texts(main).toString(), "退款/售后" in texts(main) && "收货地址" in texts(main))
        // tap matches the trimmed text and then clicks the nearest ancestor that has a click
        // listener, so the label inside a tile is enough.
        tap(main, "收货地址")
        // signed in, the tap asks for the user's info first, then opens the addresses
        waitFor(main) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AddressManagerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMineTabShowsItsShopsBalancesSummedUntilItsEyeMasksThem() {
        // The visibility is set before MainActivity is built, so the tab starts with its balance
        // unmasked.
        FengSettings.balanceVisibility.value = View.VISIBLE
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Start.idle()
        main.findViewById<View>(R.id.relative_layout_four)!!.performClick()
        val balance = main.findViewById<TextView>(R.id.textViewBalance)!!
        // The sum 12.5 + 23 = 35.5 appears in the hint while the text itself stays empty, which
        // the next assertion checks.
        waitFor(main) { "35.5" in balance.hint.toString() }
        assertEquals("", balance.text.toString())
        // Tapping the eye replaces the amount with a fixed masked text rather than hiding the
        // view.
        main.findViewById<View>(R.id.imageViewBalanceYj)!!.performClick()
        Start.idle()
        assertEquals("¥****", balance.text.toString())
    }

    @Test
    fun aPullDownTheMineTabAsksForTheShopsAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Start.idle()
        main.findViewById<View>(R.id.relative_layout_four)!!.performClick()
        // The first shop request is awaited and the log is then cleared, so only a request caused
        // by the pull counts below.
        waitFor(main) { backend.requests.any { "selMerchantList.do" in it } }
        Start.idle()
        backend.requests.clear()
        // a finger drags the order row down half the window, through the window's touch dispatch
        val root = main.window.decorView
        // The drag starts 10 px below the order list's top edge, in window coordinates, because
        // the events go to the decor view.
        val from = IntArray(2).also { main.findViewById<View>(R.id.recyclerViewOrder)!!.getLocationInWindow(it) }
        val at = SystemClock.uptimeMillis()
        // Eleven events are sent: DOWN at step 0, MOVE for steps 1 to 9 and UP at step 10. Each
        // step moves down by height/20, so with an 800 px window step 5 is 200 px lower and the UP
        // lands 400 px, half the window, below the start.
        for (step in 0..10) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            root.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, root.width / 2f, from[1] + 10f + root.height * step / 20f, 0))
            // Each event is followed by a 16 ms looper advance, about one frame, so the refresh
            // layout sees a paced gesture instead of a jump.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // well before the tab's own minute-long poll asks again
        var rounds = 0
        // Up to 21 rounds are allowed for the refresh request to show up, far less than the poll
        // interval that the comment above mentions.
        while (backend.requests.none { "selMerchantList.do" in it } && rounds++ < 20) Start.idle()
        assertTrue(backend.requests.toString(), backend.requests.any { "selMerchantList.do" in it })
    }

    @Test
    fun thePartnerRowOpensTheAgencyForAnAgentAndTheApplicationForOthers() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Start.idle()
        main.findViewById<View>(R.id.relative_layout_four)!!.performClick()
        Start.idle()
        // the row asks for the user's info first: one who is no agent is offered the application
        tap(main, "合伙人")
        waitFor(main) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(BranchApplyActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // the user's info is kept for five minutes: an agent's opens the agency
        FengViewModel.userBean.isAgency = 1
        tap(main, "合伙人")
        waitFor(main) { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AgencyManagerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theAgencysInvitedUsersAreListedUnderTheirCount() {
        val screen = Robolectric.buildActivity(AgencyInviteNewListActivity::class.java).setup().get()
        waitFor(screen) { "New User Qian" in texts(it) }
        // The header's count of 1 comes from the reply's countNum, and the date row joins its
        // label and the user's createtime with one space.
        assertTrue(texts(screen).toString(), "拉新明细(1位会员)" in texts(screen) && "关联时间 2026-12-01" in texts(screen))
        assertTrue(backend.requests.toString(), backend.requests.any { "getInvitedUser.do?page=1" in it })
    }

    @Test
    fun theAgencysRecommendedGoodsAreListed() {
        val screen = Robolectric.buildActivity(AgencyProductActivity::class.java).setup().get()
        waitFor(screen) { "Red apples" in texts(it) }
        // Three parts of the request are checked separately, so the order of the query parameters
        // does not matter.
        assertTrue(backend.requests.toString(), backend.requests.any { "getAgencyProductInfoList.do?" in it && "isRecommendedProducts=1" in it && "page=1" in it })
    }

    @Test
    fun aRecycledAgencyOrderRowShowsItsOwnBuyerWhenTheBuyerHasNoPicture() {
        // The second order has an empty userImage, which is the case under test; the first has a
        // picture so the row starts bound to a different buyer.
        val orders = Gson().fromJson("""[{"goodsName":"Red apples","userImage":"a.jpg","userName":"Buyer Zhao","agencyValid":1},
            {"goodsName":"Green tea","userImage":"","userName":"Buyer Qian","agencyValid":1}]""",
            Array<AgencyOrderModel.ContentBean>::class.java).toList()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = AgencyOrderAdapter(host)
        adapter.setList(orders)
        // A bare FrameLayout is enough as the parent, and view type 0 is passed because the
        // adapter is called directly rather than through a RecyclerView.
        val row = adapter.onCreateViewHolder(FrameLayout(host), 0)
        adapter.onBindViewHolder(row, 0)
        // the same row, recycled for the order whose buyer has no picture
        adapter.onBindViewHolder(row, 1)
        assertEquals("Buyer Qian", row.itemView.findViewById<TextView>(R.id.text_view_buyer)!!.text.toString())
    }

    @Test
    fun addressesAreListedAndAnEditIsSavedUnderItsId() {
        // run only scopes the locals; nothing is returned.
        run {
            val list = Robolectric.buildActivity(AddressManagerActivity::class.java, AddressManagerActivity.newIntent(app(), false, true)).setup().get()
            waitFor(list) { "Zhang San" in texts(it) }
            list.findViewById<View>(R.id.text_view_edit)!!.performClick()
            // nextStartedActivity consumes the edit intent, which is then used to build the edit
            // screen so the screen receives the same extras.
            val editIntent = shadowOf(list).nextStartedActivity
            assertEquals(EditReceivingAddressActivity::class.java.name, editIntent.component!!.className)

            val edit = Robolectric.buildActivity(EditReceivingAddressActivity::class.java, editIntent).setup().get()
            // The receiver field is filled from the listed address before any edit.
            assertEquals("Zhang San", edit.findViewById<EditText>(R.id.etxt_receiver)!!.text.toString())
            edit.findViewById<EditText>(R.id.etxt_receiver)!!.setText("Li Si")
            edit.findViewById<View>(R.id.text_view_more)!!.performClick()
            waitFor(edit) { backend.requests.any { "saveAddress.do" in it } }

            val sent = backend.requests.first { "saveAddress.do" in it }
            // The request string is URL-encoded, so it is decoded before the new receiver's name
            // is searched for.
            assertTrue(sent, "Li Si" in java.net.URLDecoder.decode(sent, "UTF-8"))
            // The regex accepts addressID or addressId followed by any run of non-word characters
            // before 31, so both a form field (=31) and a JSON field (":31) pass.
            assertTrue(sent, Regex("addressI[Dd]\\W+31").containsMatchIn(sent))
        }
    }

    @Test
    fun aNewAddressWithoutItsAreaIsRefusedBeforeAnythingIsSent() {
        run {
            // A new address is started with 0 and false, and no province, city or area is ever
            // chosen.
            val add = Robolectric.buildActivity(EditReceivingAddressActivity::class.java,
                EditReceivingAddressActivity.newIntent(app(), 0, false)).setup().get()
            add.findViewById<EditText>(R.id.etxt_address_details)!!.setText("Wensan Road 1")
            add.findViewById<EditText>(R.id.etxt_phone_num)!!.setText("13800000001")
            add.findViewById<EditText>(R.id.etxt_receiver)!!.setText("Li Si")
            add.findViewById<View>(R.id.text_view_more)!!.performClick()
            Start.idle()
            // The refusal shows up only as a toast; ShadowToast returns the text of the latest
            // toast shown.
            assertEquals("省市区不能为空", ShadowToast.getTextOfLatestToast())
            // The check runs after Start.idle(), so a save request posted by the tap would already
            // be in the log.
            assertTrue(backend.requests.toString(), backend.requests.none { "saveAddress.do" in it })
        }
    }

    @Test
    fun theBuyersPointsShowTheirTotalAndLog() {
        run {
            // The extra type_key = type_buyer selects the buyer's points view, whose title the
            // next assertion looks for.
            val screen = Robolectric.buildActivity(UserScoreActivity::class.java,
                Intent(app(), UserScoreActivity::class.java).putExtra("type_key", "type_buyer")).setup().get()
            waitFor(screen) { "Order reward" in texts(it) }
            // The 120 comes from the reply's jiFen total, not from summing the log rows.
            assertTrue(texts(screen).toString(), "120" in texts(screen) && "买家积分" in texts(screen))
            assertTrue(backend.requests.toString(), backend.requests.any { "getJiFenLog.do" in it && "userID=7" in it })
        }
    }

    @Test
    fun boughtCoursesAreListedAndOpenTheCourseAndAFailedPageIsToldOnly() {
        run {
            val screen = Robolectric.buildActivity(CoursesManagerActivity::class.java).setup().get()
            waitFor(screen) { "Pruning apple trees" in texts(it) }
            // Tapping the course title climbs to the clickable row, which opens the video screen.
            tap(screen, "Pruning apple trees")
            val course = shadowOf(screen).nextStartedActivity
            assertEquals(EduVideoPlayActivity::class.java.name, course.component!!.className)

            // the second page fails: its error is shown and the first page's course stays
            (screen as com.jcodecraeer.xrecyclerview.XRecyclerView.LoadingListener).onLoadMore()
            waitFor(screen) { ShadowToast.getTextOfLatestToast() == "no more courses" }
            assertTrue(backend.requests.toString(), backend.requests.any { "getCourseOrderList.do?userID=7&page=2" in it })
            // The first page's row must still be listed after the failure.
            assertTrue(texts(screen).toString(), "Pruning apple trees" in texts(screen))
        }
    }

    @Test
    fun collectionsAskForTheirKindsAndShowTheCollectedGoods() {
        run {
            // the replies may come before the pages' first layout, as a quick network's can
            val screen = Robolectric.buildActivity(CollecteActivity::class.java).create().also { Start.idle() }
                .start().postCreate(null).resume().visible().get()
            // the three kinds are asked for at once, each on its own thread: wait for the goods and shops requests too
            val kinds = { backend.requests.filter { "myShouCang.do" in it }.map { Regex("type=(\\d+)").find(it)!!.groupValues[1] }.toSet() }
            waitFor(screen) { "Red apples" in texts(it) && kinds().containsAll(setOf("1", "2")) }
            // The assertion repeats the wait's condition so that a timeout prints which kinds were
            // actually requested.
            assertTrue(kinds().toString(), kinds().containsAll(setOf("1", "2")))
        }
    }

    @Test
    fun collectedWindowsAreListedAndARowOpensItsWindowUnlessItsCollectionLapsed() {
        run {
            // The fragment is not needed here, so it is dropped in the destructuring.
            val (screen, _) = collectedWindows()
            tap(screen, "Orchard window")
            val window = shadowOf(screen).nextStartedActivity
            assertEquals(DingchuangVideoPlayActivity2::class.java.name, window.component!!.className)
            // The keyID extra is the tapped row's dingChuangID, 7.
            assertEquals(7, window.getIntExtra("keyID", 0))

            // The second row has collectValid 1; tapping it shows a toast instead of opening the
            // window.
            tap(screen, "Closed window")
            assertEquals("收藏已失效", ShadowToast.getTextOfLatestToast())
            // nextStartedActivity is null because the earlier call already consumed the first
            // row's intent and this tap started nothing.
            assertNull(shadowOf(screen).nextStartedActivity)
        }
    }

    @Test
    fun moreCollectedWindowsAreAskedOfTheWindowKindAndAConfirmedDeleteDropsTheRow() {
        run {
            val (screen, page) = collectedWindows()
            // Page 2 has no key of its own, so it gets the fail reply whose error the toast shows;
            // the request must still carry type 4 with page 2.
            page.onLoadMore()
            waitFor(screen) { ShadowToast.getTextOfLatestToast() == "no more windows" }
            assertTrue(backend.requests.toString(), backend.requests.any { "type=4&pageSize=20&page=2" in it })

            val row = views(screen.window.decorView).first { (it as? TextView)?.text?.toString() == "Closed window" }
            // Walks up from the title's TextView to the first long-clickable ancestor, which is
            // the row that owns the delete gesture.
            generateSequence(row) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
            Start.idle()
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor(screen) { "Closed window" !in texts(it) }
            // dingChuangID 8 belongs to the row being deleted; delFlag=1 marks the request as a
            // removal.
            assertTrue(backend.requests.toString(), backend.requests.any { "shouCangDingChuang.do?dingChuangID=8&delFlag=1" in it })
            // The other row must survive the delete.
            assertTrue(texts(screen).toString(), "Orchard window" in texts(screen))
        }
    }

    @Test
    fun aLongPressOnACollectedWindowOffersTheDeleteWithoutOpeningTheWindow() {
        run {
            val (screen, _) = collectedWindows()
            val row = views(screen.window.decorView).first { (it as? TextView)?.text?.toString() == "Orchard window" }
            val item = generateSequence(row) { it.parent as? View }.first { it.isLongClickable }
            // a finger held on the row past the long-press time, then lifted
            val at = SystemClock.uptimeMillis()
            // The events go straight to the row's onTouchEvent at (1, 1) in its own coordinates,
            // skipping parent dispatch.
            item.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            // One second is longer than the platform's long-press timeout, so the long press fires
            // while the finger is still down.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            item.onTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
            Start.idle()
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
            // The UP that follows a fired long press must not count as a click that opens the
            // window.
            assertNull(shadowOf(screen).nextStartedActivity)
        }
    }

    /** The collected windows' page on the collections screen, whose paging it uses (no tab of that screen lists it), with its first page loaded. */
    private fun collectedWindows(): Pair<CollecteActivity, CollectDingchuangsFragment> {
        // The fragment is added over android.R.id.content of the collections screen, so its rows
        // are in the same window that texts and tap search.
        val screen = Robolectric.buildActivity(CollecteActivity::class.java).setup().get()
        val page = CollectDingchuangsFragment()
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The first page is fetched through RemoteCollectSource itself for user 7, the window type
        // and page 1, and the loaded model is handed to the fragment. A failure callback throws,
        // so a missing reply cannot pass quietly.
        RemoteCollectSource().getCollectDingchuang(7, CollecteActivity.DINGCHUANG_TYPE, 1, object : CollectSource.GetCollectDingchuangCallback {
            override fun onCollectDingchuangLoaded(model: CollectDingchuangModel) = page.onNotiftDataChange(model)
            override fun onCollectDingchuangNotAvailable(error: String) = throw AssertionError(error)
        })
        waitFor(screen) { "Orchard window" in texts(it) }
        return screen to page
    }

    /**
     * The Robolectric application, used as the Context for the screens' newIntent helpers.
     */
    private fun app() = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * Makes up to 501 checks, with Start.idle() and a 20 ms sleep between them, roughly 10 s in
     * all. The final assert prints the screen's texts when the condition never held.
     */
    private fun waitFor(activity: Activity, done: (Activity) -> Boolean) {
        var rounds = 0
        while (!done(activity) && rounds++ < 500) { Start.idle(); Thread.sleep(20) }
        assertTrue(texts(activity).toString(), done(activity))
    }

    /**
     * Clicks the first view, in depth-first order, whose trimmed text equals text; it throws
     * NoSuchElementException if none matches.
     */
    private fun tap(activity: Activity, text: String) {
        val view = views(activity.window.decorView).first { (it as? TextView)?.text?.toString()?.trim() == text }
        // The climb stops at the first ancestor with a click listener, or at the root when no
        // ancestor has one, and clicks that view.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent !is View }.performClick()
        Start.idle()
    }

    /**
     * Pre-order depth-first: each view comes before its children, and children are visited in
     * index order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of every TextView in the window, which includes subclasses such as
     * EditText and Button, trimmed of surrounding whitespace.
     */
    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
