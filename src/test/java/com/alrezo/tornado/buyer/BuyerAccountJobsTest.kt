package com.alrezo.tornado.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.loginAndRegister.ForgotPassWordActivity
import com.alrezo.tornado.ui.loginAndRegister.PayPasswordSettingActivity
import com.alrezo.tornado.ui.loginAndRegister.RegisterActivity
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeFragment
import com.alrezo.tornado.ui.main.mine.buyer.myFootprint.MyFootPrintActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.LoginUtil
import com.alrezo.tornado.utils.MD5Utils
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

/** The account: password sign-in, register, a forgotten sign-in password set again by SMS code, the pay password, the invite code, footprints. */
@RunWith(RobolectricTestRunner::class)
class BuyerAccountJobsTest {

    /**
     * One server serves the whole class. The app's Retrofit services keep the address they were
     * first built with, so a new server for each test would never be reached.
     */
    companion object {
        /**
         * Replies go to the first key in insertion order that prefixes the request, so the myZuJi
         * key with type=11 must come before the bare myZuJi key.
         */
        private val backend = BuyerBackend(mapOf(
            "/app/user/login.do" to """{"result":"success","content":{"userID":7,"userPhone":"13800000000","token":"tok-7"}}""",
            "/app/user/sendSMS.do" to """{"result":"success","content":"sent"}""",
            "/app/user/forgetPwd.do" to """{"result":"success","content":{"userID":7,"userPhone":"13800000001","token":"tok-7"}}""",
            "/app/user/updatePayPwd.do" to """{"result":"success","content":"ok"}""",
            "/app/user/register.do" to """{"result":"success","content":{"userID":8,"userPhone":"13800000002","token":"tok-8"}}""",
            "/app/agency/writeInvitationCode.do" to """{"result":"success"}""",
            "/app/user/getMyFootprintList.do" to """{"result":"success","content":{"content":[{"value":[{"keyID":1,"moduleID":52,
                "moduleName":"Red apples","goodsPrice":12.5,"footprintValid":1,"createtimeStr":"2026-12-01"}]}]}}""",
            "/app/user/myZuJi.do?type=11" to """{"result":"success","content":[{"merchantID":3,"moduleName":"Orchard shop","createtime":"2026-12-01"}]}""",
            "/app/user/myZuJi.do" to """{"result":"success","content":[]}"""))

        /**
         * The server stops only after every test has run, because later tests still send to the
         * cached address.
         */
        @JvmStatic @AfterClass
        fun stopBackend() = backend.close()
    }

    @Before
    fun signIn() {
        // Clears the request log, so each test's "nothing was sent" checks see only its own
        // traffic.
        backend.pointAppHere()
        // User 7 is signed in with a token, and the pay-password test expects userID=7 in what it
        // sends.
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; userPhone = ""; token = "tok-7" })
    }

    @Test
    fun signInByPasswordAsksForThePasswordThenSendsItHashedAndOpensTheMainScreen() {
        val login = Robolectric.buildActivity(LoginV2Activity::class.java).setup().get()
        // Lets queued main-thread work run before the form switch is read.
        Start.idle()
        // the page opens on the code form; its switch turns to the password form
        login.findViewById<TextView>(R.id.text_view_login_switch)!!.takeIf { "密码" in it.text }?.performClick()
        Start.idle()
        // The failure message lists every text on screen, so a wrong form shows itself.
        assertEquals(texts(login.window.decorView).toString(), View.VISIBLE, login.findViewById<View>(R.id.linear_layout_password)!!.visibility)
        login.findViewById<EditText>(R.id.edit_text_phone)!!.setText("13800000000")
        // With the agreement ticked, the only thing left missing is the password.
        login.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        login.findViewById<View>(R.id.button_login)!!.performClick()
        Start.idle()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        // The missing-password check stops the sign-in before any request goes out.
        assertTrue(backend.requests.toString(), backend.requests.none { "login.do" in it })

        login.findViewById<EditText>(R.id.edit_text_password)!!.setText("abc123")
        login.findViewById<View>(R.id.button_login)!!.performClick()
        // The reply arrives on another thread, so this polls until a started activity is queued.
        settle(login) { shadowOf(login).peekNextStartedActivity() != null }
        val sent = backend.requests.first { "/app/user/login.do" in it }
        // The password goes out as its MD5 hash and never as typed.
        assertTrue(sent, "loginAccount=13800000000" in sent && "userPwd=${MD5Utils.md5("abc123")}" in sent)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutTheCarriersOneTapItsRowIsHiddenAndThePlatformSignInsNeedTheAgreementThenTheirApps() {
        val login = Robolectric.buildActivity(LoginV2Activity::class.java).setup().get()
        Start.idle()
        // The one-tap row is hidden whenever that sign-in is unavailable.
        assertEquals(View.GONE, login.findViewById<View>(R.id.frameLayoutOneKey)!!.visibility)

        // The first tap, without the agreement, only shows a toast.
        login.findViewById<View>(R.id.linear_layout_wx)!!.performClick()
        assertEquals("请阅读并勾选同意下方协议", ShadowToast.getTextOfLatestToast())
        login.findViewById<CheckBox>(R.id.check_box)!!.isChecked = true
        login.findViewById<View>(R.id.linear_layout_wx)!!.performClick()
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())
        // without the QQ client its QR code or web sign-in is offered
        login.findViewById<View>(R.id.linear_layout_qq)!!.performClick()
        Start.idle()
        // Collects the texts of every dialog that is still showing.
        val offered = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
        assertTrue(offered.toString(), "QQ 扫码登录" in offered && "QQ 网页登录" in offered)
        // None of the platform taps reached the backend.
        assertTrue(backend.requests.toString(), backend.requests.none { "login" in it.lowercase() })
    }

    @Test
    fun aForgottenPasswordIsSetAgainWithTheSmsCodeAndOpensTheMainScreen() {
        val screen = Robolectric.buildActivity(ForgotPassWordActivity::class.java,
            ForgotPassWordActivity.newIntent(RuntimeEnvironment.getApplication(), "忘记密码", true)).setup().get()
        val phone = screen.findViewById<EditText>(R.id.etxt_phone)!!

        // a phone number of the wrong length asks for nothing
        phone.setText("1380000")
        // Both the code button and the submit button are refused for a seven-digit number.
        screen.findViewById<View>(R.id.btn_get_sms_code)!!.performClick()
        screen.findViewById<View>(R.id.btn_sure)!!.performClick()
        Start.idle()
        assertEquals("请输入正确的手机号码", phone.error?.toString())
        // No SMS or reset request left for the short number.
        assertTrue(backend.requests.toString(), backend.requests.none { "sendSMS.do" in it || "forgetPwd.do" in it })

        phone.setText("13800000001")
        screen.findViewById<View>(R.id.btn_get_sms_code)!!.performClick()
        // Waits for the success toast as well as the request, because the toast follows the reply.
        settle(screen) { backend.requests.any { "sendSMS.do" in it } && ShadowToast.getTextOfLatestToast() == "发送成功" }
        // The SMS request carries type=1 and the corrected number.
        assertTrue(backend.requests.toString(), backend.requests.any { "sendSMS.do?type=1&userPhone=13800000001" in it })

        // no code yet: the code field says so and nothing is sent
        screen.findViewById<View>(R.id.btn_sure)!!.performClick()
        Start.idle()
        assertEquals("请输入验证码", screen.findViewById<EditText>(R.id.etxt_sms_code)!!.error?.toString())
        assertTrue(backend.requests.none { "forgetPwd.do" in it })

        screen.findViewById<EditText>(R.id.etxt_sms_code)!!.setText("4321")
        screen.findViewById<EditText>(R.id.etxt_password)!!.setText("abc123")
        screen.findViewById<View>(R.id.btn_sure)!!.performClick()
        // Finishing the reset starts the main screen, so this waits for that start.
        settle(screen) { shadowOf(screen).peekNextStartedActivity() != null }
        val sent = backend.requests.first { "forgetPwd.do" in it }
        // The new password is sent hashed, like the sign-in password.
        assertTrue(sent, "userPhone=13800000001" in sent && "newPwd=${MD5Utils.md5("abc123")}" in sent)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePayPasswordMustBeTypedTwiceAlikeBeforeItIsSent() {
        val screen = Robolectric.buildActivity(PayPasswordSettingActivity::class.java).setup().get()
        val sure = screen.findViewById<View>(R.id.sure)!!
        // With both fields empty, the first check asks for the pay password.
        sure.performClick()
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.pwd)!!.setText("123456")
        // The last two digits are swapped, so the two entries differ.
        screen.findViewById<EditText>(R.id.pwd_sure)!!.setText("123465")
        sure.performClick()
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast())
        Start.idle()
        // A mismatch sends nothing.
        assertTrue(backend.requests.toString(), backend.requests.none { "updatePayPwd.do" in it })

        screen.findViewById<EditText>(R.id.pwd_sure)!!.setText("123456")
        sure.performClick()
        settle(screen) { ShadowToast.getTextOfLatestToast() == "设置支付密码成功" }
        val sent = backend.requests.first { "updatePayPwd.do" in it }
        // Unlike the sign-in passwords, the pay password is sent as typed, together with the
        // signed-in user's ID.
        assertTrue(sent, "payPwd=123456" in sent && "userID=7" in sent)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun registeringAsksForTheAgreementAndTheCodeThenSendsThePhoneWithTheHashedCode() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen is opened with the intent RegisterActivity builds for itself, taken from a
        // bare activity.
        RegisterActivity.intentThere(from)
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        screen.findViewById<EditText>(R.id.etxt_phone)!!.setText("13800000002")
        screen.findViewById<EditText>(R.id.etxt_password)!!.setText("abc123")
        val register = screen.findViewById<View>(R.id.txt_register)!!
        register.performClick()
        assertEquals("请同意农卷风注册协议", ShadowToast.getTextOfLatestToast())
        screen.findViewById<CheckBox>(R.id.cbox)!!.isChecked = true
        register.performClick()
        // Once the agreement is ticked, the empty code field is the next check and it stops the
        // registration.
        assertEquals("请输入验证码", screen.findViewById<EditText>(R.id.etxt_code)!!.error?.toString())
        Start.idle()
        assertTrue(backend.requests.toString(), backend.requests.none { "register.do" in it })

        screen.findViewById<View>(R.id.btn_send_code)!!.performClick()
        settle(screen) { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertTrue(backend.requests.toString(), backend.requests.any { "sendSMS.do?type=1&userPhone=13800000002" in it })
        screen.findViewById<EditText>(R.id.etxt_code)!!.setText("4321")
        register.performClick()
        settle(screen) { ShadowToast.getTextOfLatestToast() == "注册成功" }
        val sent = backend.requests.first { "register.do" in it }
        // The SMS code is hashed with a fixed suffix appended, so the plain 4321 never appears.
        // The password is hashed on its own.
        assertTrue(sent, "userPhone=13800000002" in sent && "SMSCode=${MD5Utils.md5("4321njf2016")}" in sent &&
            "userPwd=${MD5Utils.md5("abc123")}" in sent)
        // A successful registration closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anInviteCodeIsSentOnlyWhenTypedOrScannedFromALinkThatHoldsOne() {
        val screen = Robolectric.buildActivity(WriteInviteCodeActivity::class.java,
            WriteInviteCodeActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get()
        Start.idle()
        // single() fails unless exactly one invite-code fragment is attached.
        val fragment = screen.supportFragmentManager.fragments.filterIsInstance<WriteInviteCodeFragment>().single()
        val send = screen.findViewById<View>(R.id.button_login)!!
        send.performClick()
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast())
        // a scanned link without its code part is refused
        fragment.onActivityResult(1024, Activity.RESULT_OK, Intent().putExtra("result_code_invite_code", "njf://share?t=10"))
        assertEquals("邀请码信息有误", ShadowToast.getTextOfLatestToast())
        Start.idle()
        // The refused link triggers no invite request and no QR lookup either.
        assertTrue(backend.requests.toString(), backend.requests.none { "writeInvitationCode.do" in it || "QRCode" in it })

        (screen.window.decorView.findViewById<View>(R.id.edit_text_invite_code) as EditText).setText("AG77")
        send.performClick()
        settle(screen) { backend.requests.any { "writeInvitationCode.do" in it } }
        // The typed code is sent as invitedUserUUID.
        assertTrue(backend.requests.toString(), backend.requests.any { "writeInvitationCode.do" in it && "invitedUserUUID=AG77" in it })
    }

    @Test
    fun footprintsShowTheGoodsByDayAndTheShopsSeenThoughTheirRepliesComeBeforeThePagesLayout() {
        // Idling between create and start lets replies land before the first layout, which is the
        // case this test covers.
        val screen = Robolectric.buildActivity(MyFootPrintActivity::class.java).create().also { Start.idle() }
            .start().postCreate(null).resume().visible().get()
        var rounds = 0
        // Up to 40 idle rounds without sleeping, until both the goods list and the shop list are
        // shown.
        while (!texts(screen.window.decorView).containsAll(listOf("Red apples", "Orchard shop")) && rounds++ < 40) Start.idle()
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), "Red apples" in shown && "2026-12-01" in shown)
        assertTrue(shown.toString(), "Orchard shop" in shown)
        assertTrue(backend.requests.toString(), backend.requests.any { "myZuJi.do?type=11" in it } &&
            backend.requests.any { "getMyFootprintList.do" in it })
    }

    /**
     * Depth-first and trimmed. Hidden views are included too, unlike the after-sale tests'
     * texts().
     */
    private fun texts(view: View): List<String> = listOf((view as? TextView)?.text?.toString()?.trim()).filterNotNull() +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Polls up to 100 rounds of 20 ms plus idling, then fails with the request log if done() still
     * does not hold.
     */
    private fun settle(screen: Activity, done: () -> Boolean) {
        var rounds = 0
        while (!done() && rounds++ < 100) { Start.idle(); Thread.sleep(20) }
        assertTrue(backend.requests.toString(), done())
    }
}
