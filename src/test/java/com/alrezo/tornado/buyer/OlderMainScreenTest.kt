/*
 * Robolectric tests that drive the older main screen and its mine page against a BuyerBackend that
 * serves canned JSON for fixed paths. Before each test the app is pointed at that backend and the
 * saved user is cleared, so a test is signed in only after its own LoginUtil.saveUserInfos call.
 * The helpers work on the live view tree. views flattens it, visible keeps what is on screen and
 * on each pager's current page, texts reads those views' trimmed text, and tap clicks the row or
 * listener that owns a text and then settles. waitFor polls with real sleeps for requests and
 * dialogs that settle alone does not guarantee.
 */
package com.alrezo.tornado.buyer

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alrezo.tornado.flutter.einstein.EinsteinNativeChannelActivity
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.main.MainActivity
import com.alrezo.tornado.ui.main.home.HomeFullScreenFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.HomeFisheriesMergeActivity
import com.alrezo.tornado.ui.main.mine.MineFragment
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.LogisticsManagerActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.LoginUtil
import io.flutter.view.FlutterView
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/**
 * The older main screen (ui.main.MainActivity) on its home page, and its mine page (ui.main.mine.MineFragment, shown here
 * on its own): the buyer and the seller menus, the rows' rules, and the Flutter page that the seller's certification row
 * opens on the Flutter stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OlderMainScreenTest {

    companion object {
        /**
         * One backend serves the whole class and is closed once in stopBackend. Paths missing from
         * the map are not given an answer here. The authResult reply is what the switch-to-seller
         * row asks for when the saved user has no merchantID.
         */
        private val backend = BuyerBackend(mapOf(
                "/app/auth/authResult.do" to """{"result":"success","content":[{"authState":-1}]}""",
                // what the older main screen's pages ask for: none of them has anything yet
                "/app/adv/getAdv.do" to """{"result":"success","content":[]}""",
                "/app/commodityDetails/getActivityProperty.do" to """{"result":"success","content":{"isH5":"0"}}""",
                "/app/sysArticle/getAnnouncement.do" to """{"result":"success","content":[]}""",
                "/app/goodsHome/getMyCart.do" to """{"result":"success","content":[]}""",
                "/app/user/getSystemNewsList.do" to """{"result":"success","content":[]}"""))

        /**
         * JUnit 4 runs AfterClass only on a static method, so the companion function needs
         * JvmStatic.
         */
        @JvmStatic @AfterClass
        fun stopBackend() = backend.close()
    }

    @Before
    fun pointHere() {
        // The backend is pointed at first and the user is cleared second, so each test starts
        // signed out on the same backend.
        backend.pointAppHere()
        LoginUtil.clearUserInfo()
    }

    @Test
    fun theBuyerMenuShowsAndARowAsksForSignInFirstThenOpensItsScreen() {
        // The mine fragment is hosted alone in a bare FragmentActivity, without the main screen's
        // pager around it.
        val page = minePage()
        val shown = texts(page)
        // Every listed label must be on screen. The assertion message prints all shown texts when
        // one is missing.
        assertTrue(shown.toString(), listOf("买家", "切换为卖家", "账户管理", "订单管理", "购物车", "售后管理", "收藏", "足迹").all { it in shown })

        // Signed out, the row starts the login screen. nextStartedActivity takes that intent off
        // the queue, so the next check sees only the second tap's start.
        tap(page, "订单管理")
        assertEquals(LoginV2Activity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // A user id and a token are enough for the same row to open its screen on the second tap.
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; token = "tok-7" })
        tap(page, "订单管理")
        assertEquals(BuyerOrderManagerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMerchantSwitchesToTheSellerMenuWhoseRowsKeepTheirRulesAndOpenTheFlutterPage() {
        // With a merchantID saved, the switch changes the menu in place instead of asking the
        // backend and showing a dialog.
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; token = "tok-7"; merchantID = 3 })
        val page = minePage()
        tap(page, "切换为卖家")
        assertTrue(texts(page).toString(), listOf("卖家", "切换为买家", "账户管理", "认证信息", "店铺管理").all { it in texts(page) })

        // the certification row is a Flutter page: it opens on the stand-in
        tap(page, "认证信息")
        val flutter = shadowOf(page).nextStartedActivity
        assertEquals(EinsteinNativeChannelActivity::class.java.name, flutter.component!!.className)
        // The started intent is launched for real, and Start.idle lets the page attach its view.
        // The check is that it stays open and holds a FlutterView somewhere in its tree.
        val einstein = Robolectric.buildActivity(EinsteinNativeChannelActivity::class.java, flutter).setup().get()
        Start.idle()
        assertTrue(!einstein.isFinishing && views(einstein.window.decorView).any { it is FlutterView })

        // the express templates (last row) open the seller's logistics templates
        val grid = views(page.window.decorView).filterIsInstance<RecyclerView>().first { visible(it) && it.adapter?.itemCount == 11 }
        grid.scrollToPosition(10)
        settle()
        tap(page, "运费模板")
        assertEquals(LogisticsManagerActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // the window row needs its certification (6 or 8 in the merchant's auth list)
        tap(page, "可视商圈")
        // The refused row only toasts. nextStartedActivity is null because the template screen's
        // intent was already taken off the queue.
        assertEquals("请先申请开通可视商圈认证", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun aBuyerWhoIsNoMerchantIsAskedToApplyInsteadOfSwitching() {
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; token = "tok-7" })
        val page = minePage()
        tap(page, "切换为卖家")
        // The dialog comes after the auth request. The wait needs both, so it does not pass on a
        // dialog left over from earlier.
        waitFor { backend.requests.any { "auth/authResult.do" in it } && ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(views(dialog.window!!.decorView).any { (it as? TextView)?.text?.toString() == "您并非商家，立即申请成为商家？" })
        // The menu stays the buyer's: the switch label is still shown and the seller title is not.
        assertTrue(texts(page).toString(), "切换为卖家" in texts(page) && "卖家" !in texts(page))
    }

    @Test
    fun theOlderMainScreenOpensOnItsHomePageWhichAsksForTheLocationAndItsAds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFullScreenFragment>().single()
        // Page 0 of m_view_pager is the home page.
        assertEquals(0, main.findViewById<ViewPager>(R.id.m_view_pager)!!.currentItem)
        // the page's ring of nine menu items around its centre starts on the screen, under the ad area
        val ring = home.requireView().findViewById<ViewGroup>(R.id.id_menulayout)!!
        assertTrue(ring.isShown)
        // There are nine ring items plus the centre item, so the layout holds 10 children.
        assertEquals(10, ring.childCount)
        // The ring's top y on screen is less than the window height, so at least its top edge is
        // on screen.
        assertTrue(IntArray(2).also { ring.getLocationOnScreen(it) }[1] < main.window.decorView.height)
        // the page asks the system for the location (the permission request runs once the pager's own transaction is done)
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        // The home page's ad request carries typeID=11.
        waitFor { backend.requests.any { "adv/getAdv.do?typeID=11" in it } }
    }

    @Test
    fun aRingItemOpensItsGoodsPageWhichAsksForItsGoodsAndStaysOpenWithoutAds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFullScreenFragment>().single()
        val ring = home.requireView().findViewById<ViewGroup>(R.id.id_menulayout)!!
        (0 until ring.childCount).map(ring::getChildAt).first { it.id != R.id.id_circle_menu_item_center }.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(HomeFisheriesMergeActivity::class.java.name, opened.component!!.className)
        // the goods page of the first ring item: it opened once on every launch only to crash, and crashed again when no ad came
        val goods = Robolectric.buildActivity(HomeFisheriesMergeActivity::class.java, opened).setup().get()
        // The \b ends the match after typeID=1, so a request with typeID=11 does not satisfy it.
        // For example "typeID=11" fails and "typeID=1&x" passes.
        waitFor { backend.requests.any { "goodsHome/findGoodsInfoListByType.do" in it } && backend.requests.any { it.contains(Regex("adv/getAdv.do\\?typeID=1\\b")) } }
        settle()
        // The goods page must still be open after its goods and ad replies have been handled.
        assertTrue(!goods.isFinishing)
    }

    private fun minePage(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the fragment at once, so its view is in the tree before settle runs the
        // posted work.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        settle()
        return host
    }

    /** Idles the main looper with its clock let run. */
    private fun settle() {
        // Start.idle runs both before and after the one-second clock step, so work queued by the
        // delayed tasks also runs before tap or the assertions look.
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Start.idle()
    }

    private fun waitFor(done: () -> Boolean) {
        var rounds = 0
        // This makes at most 150 rounds of 20 ms, about three seconds of sleep plus idling. The
        // condition is checked before each round.
        while (!done() && rounds++ < 150) { Start.idle(); Thread.sleep(20) }
        // The final check runs done once more, and on failure the message lists every request the
        // backend saw.
        assertTrue(backend.requests.toString(), done())
    }

    private fun tap(activity: Activity, text: String) {
        // This matches the first visible view whose trimmed text equals the label exactly.
        val view = views(activity.window.decorView).first { visible(it) && (it as? TextView)?.text?.toString()?.trim() == text }
        // The walk climbs parents to the first one that has a click listener, is a direct child of
        // a RecyclerView (a list row), or is the root. A label inside a row is clicked through
        // that row.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent is RecyclerView || it.parent !is View }
            .performClick()
        settle()
    }

    /** On screen: shown, and on the current page of each pager that holds it (the pages are laid out side by side). */
    private fun visible(view: View) = view.isShown && generateSequence(view) { it.parent as? View }.zipWithNext()
        .all { (page, pager) -> pager !is ViewPager || page.left == pager.currentItem * pager.width }

    /**
     * This is a pre-order list of the view and all of its descendants, parents before children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only visible TextViews count, so labels on other pager pages or on hidden views are not
     * included.
     */
    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filter { visible(it) }.mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
