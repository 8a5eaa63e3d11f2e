package com.alrezo.tornado.buyer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.LoginUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart tab of the main screen (its home page is a Compose page: one main screen a class). */
@RunWith(RobolectricTestRunner::class)
class BuyerCartTabTest {

    companion object {
        /**
         * One backend serves every test of the class and is closed once, after them all.
         */
        private val backend = BuyerBackend(mapOf(
            "/app/goodsHome/getMyCart.do" to """{"result":"success","content":[{"merchantID":3,"shopName":"Orchard shop","dataList":[
                {"keyID":501,"goodsID":52,"merchantID":3,"goodsName":"Red apples","discountPrice":12.5,"goodsPrice":15,"digit":2,"state":1,
                "goodsStock":40,"saleType":1,"goodsImg":"","unit":"box","minOrderDigit":1,"invalidTag":1},
                {"keyID":502,"goodsID":53,"merchantID":3,"goodsName":"Green pears","discountPrice":8,"goodsPrice":9,"digit":3,"state":1,
                "goodsStock":40,"saleType":1,"goodsImg":"","unit":"box","minOrderDigit":1,"invalidTag":1}]}]}""",
            "/app/goodsHome/getInvaildMyCart.do" to """{"result":"success","content":[]}""",
            "/app/user/getUserInfoByToken.do" to """{"result":"success","content":{"userID":7,"userPhone":"13800000000"}}"""))

        @JvmStatic @AfterClass
        fun stopBackend() = backend.close()
    }

    @Before
    fun signIn() {
        backend.pointAppHere()
        // Runs before each test, so each test starts signed in as user 7 with token "tok-7".
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; userPhone = "13800000000"; token = "tok-7" })
    }

    @Test
    fun theCartTabListsTheCartCountsItsGoodsOnTheTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Start.idle()
        // Clicking this tab is what loads the cart. Without it, the wait below times out.
        main.findViewById<View>(R.id.relative_layout_two)!!.performClick()
        // the shop's row and the title's count of the goods (the goods rows lie below the fold)
        waitFor(main) { "Orchard shop" in texts(it) && "购物车(2)" in texts(it) }
        assertTrue(backend.requests.toString(), backend.requests.any { "getMyCart.do" in it })
        // the tab counts the pieces of the valid goods: 2 + 3
        val badge = main.findViewById<TextView>(R.id.unread_msg_number_shopping_cart)!!
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("5", badge.text.toString())
    }

    private fun waitFor(activity: Activity, done: (Activity) -> Boolean) {
        var rounds = 0
        // Waits at most 150 rounds of idling plus a 20 ms sleep, about 3 s of sleep in all. A
        // failed wait reports the texts on screen.
        while (!done(activity) && rounds++ < 150) { Start.idle(); Thread.sleep(20) }
        assertTrue(texts(activity).toString(), done(activity))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only shown views count, so text on a hidden tab cannot satisfy a wait.
     */
    private fun texts(activity: Activity): List<String> =
        views(activity.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
