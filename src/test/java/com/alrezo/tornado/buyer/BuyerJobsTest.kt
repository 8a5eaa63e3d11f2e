package com.alrezo.tornado.buyer

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.lornera.app.v3.console.agri.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The buyer's jobs: sign-in by SMS code, and the buyer's orders by state. */
@RunWith(RobolectricTestRunner::class)
class BuyerJobsTest {

    /**
     * One shared sign-in reply. The first test expects it to be asked for; the second expects it
     * never to be.
     */
    private val signedIn = """{"result":"success","errCode":0,"content":{"userID":7,"token":"tok-7","userPhone":"13800000000"}}"""

    @Test
    fun signInBySmsCodeSendsThePhoneAndOpensTheMainScreen() {
        // `use` closes the backend when the block ends, even when an assertion fails, so each test
        // gets a fresh one.
        LocalBackend(mapOf("/app/user/SMSCodeLogin.do" to signedIn)).use { backend ->
            val login = Robolectric.buildActivity(LoginV2Activity::class.java).setup().get()
            Start.idle()
            // Switches the page to its code sign-in mode. The tap finds the label by its text, so
            // the label's wording must match exactly.
            tap(login.window.decorView, "验证码登录")
            login.findViewById<EditText>(R.id.edit_text_phone)!!.setText("13800000000")
            login.findViewById<EditText>(R.id.edit_text_code)!!.setText("1234")
            login.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
            login.findViewById<View>(R.id.button_login)!!.performClick()
            var rounds = 0
            // Peeks without taking the intent, so the assertion below can still take it. The loop
            // gives up after 40 idles and lets that assertion report the failure.
            while (shadowOf(login).peekNextStartedActivity() == null && rounds++ < 40) Start.idle()

            val sent = backend.requests.first { it.startsWith("POST /app/user/SMSCodeLogin.do") }
            // Accepts the phone sent either as a JSON body or as a form field.
            assertTrue(sent, "\"userPhone\":\"13800000000\"" in sent || "userPhone=13800000000" in sent)
            assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun signInWithoutTheAgreementTickedSendsNothing() {
        LocalBackend(mapOf("/app/user/SMSCodeLogin.do" to signedIn)).use { backend ->
            val login = Robolectric.buildActivity(LoginV2Activity::class.java).setup().get()
            Start.idle()
            tap(login.window.decorView, "验证码登录")
            login.findViewById<EditText>(R.id.edit_text_phone)!!.setText("13800000000")
            login.findViewById<EditText>(R.id.edit_text_code)!!.setText("1234")
            login.findViewById<CheckBox>(R.id.check_box)!!.isChecked = false
            login.findViewById<View>(R.id.button_login)!!.performClick()
            Start.idle()
            // "Login.do" matches every sign-in path, not only the SMS one, so no sign-in request
            // of any kind may go out.
            assertTrue(backend.requests.toString(), backend.requests.none { "Login.do" in it })
            assertNull(shadowOf(login).nextStartedActivity)
        }
    }

    @Test
    fun buyerOrdersAskEachStateAndCountTheUnpaid() {
        val orders = """{"result":"success","errCode":0,"content":{
            "dataNum":{"weiFuKuanNum":2,"daichengtuanNum":0,"daiFaHouNum":0,"daiShouHouNum":0},"data":[]}}"""
        LocalBackend(mapOf("/app/goodsHome/findMergeOrderList.do" to orders)).use { backend ->
            val screen = Robolectric.buildActivity(BuyerOrderManagerActivity::class.java).setup().get()
            var rounds = 0
            // Waits until the unpaid count's "2" shows anywhere on the screen, for at most 40
            // idles.
            while ("2" !in texts(screen.window.decorView) && rounds++ < 40) Start.idle()

            val states = backend.requests.filter { "findMergeOrderList.do" in it }
                .map { Regex("state\\W+(\\d+)").find(it)!!.groupValues[1] }.toSet()
            // Compared as a set, so the order of the requests and any repeats do not matter.
            assertEquals(setOf("0", "17", "1", "2", "3", "99"), states)
            // the unpaid tab carries the count of unpaid orders
            assertTrue(texts(screen.window.decorView).toString(), "2" in texts(screen.window.decorView))
        }
    }

    private fun tap(root: View, text: String) {
        val view = views(root).first { (it as? TextView)?.text?.toString()?.trim() == text }
        // Climbs from the text to the first ancestor that listens for clicks, or stops at the root
        // if none does.
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.parent !is View }.performClick()
        Start.idle()
    }

    /**
     * Depth first, each view listed before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(view).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }
}
