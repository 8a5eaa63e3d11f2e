package com.alrezo.tornado.buyer

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.loginAndRegister.ForgotPassWordActivity
import com.alrezo.tornado.ui.loginAndRegister.PayPasswordSettingActivity
import com.alrezo.tornado.uiv2.MainActivity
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
import org.robolectric.shadows.ShadowToast

/** The account's passwords: a forgotten sign-in password set again by SMS code, the pay password. */
@RunWith(RobolectricTestRunner::class)
class BuyerAccountJobsTest {

    companion object {
        private val backend = BuyerBackend(mapOf(
            "/app/user/sendSMS.do" to """{"result":"success","content":"sent"}""",
            "/app/user/forgetPwd.do" to """{"result":"success","content":{"userID":7,"userPhone":"13800000001","token":"tok-7"}}""",
            "/app/user/updatePayPwd.do" to """{"result":"success","content":"ok"}"""))

        @JvmStatic @AfterClass
        fun stopBackend() = backend.close()
    }

    @Before
    fun signIn() {
        backend.pointAppHere()
        LoginUtil.saveUserInfos(UserBean.Content().apply { userID = 7; userPhone = ""; token = "tok-7" })
    }

    @Test
    fun aForgottenPasswordIsSetAgainWithTheSmsCodeAndOpensTheMainScreen() {
        val screen = Robolectric.buildActivity(ForgotPassWordActivity::class.java,
            ForgotPassWordActivity.newIntent(RuntimeEnvironment.getApplication(), "忘记密码", true)).setup().get()
        val phone = screen.findViewById<EditText>(R.id.etxt_phone)!!

        // a phone number of the wrong length asks for nothing
        phone.setText("1380000")
        screen.findViewById<View>(R.id.btn_get_sms_code)!!.performClick()
        screen.findViewById<View>(R.id.btn_sure)!!.performClick()
        Start.idle()
        assertEquals("请输入正确的手机号码", phone.error?.toString())
        assertTrue(backend.requests.toString(), backend.requests.none { "sendSMS.do" in it || "forgetPwd.do" in it })

        phone.setText("13800000001")
        screen.findViewById<View>(R.id.btn_get_sms_code)!!.performClick()
        settle(screen) { backend.requests.any { "sendSMS.do" in it } && ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertTrue(backend.requests.toString(), backend.requests.any { "sendSMS.do?type=1&userPhone=13800000001" in it })

        // no code yet: the code field says so and nothing is sent
        screen.findViewById<View>(R.id.btn_sure)!!.performClick()
        Start.idle()
        assertEquals("请输入验证码", screen.findViewById<EditText>(R.id.etxt_sms_code)!!.error?.toString())
        assertTrue(backend.requests.none { "forgetPwd.do" in it })

        screen.findViewById<EditText>(R.id.etxt_sms_code)!!.setText("4321")
        screen.findViewById<EditText>(R.id.etxt_password)!!.setText("abc123")
        screen.findViewById<View>(R.id.btn_sure)!!.performClick()
        settle(screen) { shadowOf(screen).peekNextStartedActivity() != null }
        val sent = backend.requests.first { "forgetPwd.do" in it }
        assertTrue(sent, "userPhone=13800000001" in sent && "newPwd=${MD5Utils.md5("abc123")}" in sent)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePayPasswordMustBeTypedTwiceAlikeBeforeItIsSent() {
        val screen = Robolectric.buildActivity(PayPasswordSettingActivity::class.java).setup().get()
        val sure = screen.findViewById<View>(R.id.sure)!!
        sure.performClick()
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.pwd)!!.setText("123456")
        screen.findViewById<EditText>(R.id.pwd_sure)!!.setText("123465")
        sure.performClick()
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast())
        Start.idle()
        assertTrue(backend.requests.toString(), backend.requests.none { "updatePayPwd.do" in it })

        screen.findViewById<EditText>(R.id.pwd_sure)!!.setText("123456")
        sure.performClick()
        settle(screen) { ShadowToast.getTextOfLatestToast() == "设置支付密码成功" }
        val sent = backend.requests.first { "updatePayPwd.do" in it }
        assertTrue(sent, "payPwd=123456" in sent && "userID=7" in sent)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    private fun settle(screen: Activity, done: () -> Boolean) {
        var rounds = 0
        while (!done() && rounds++ < 100) { Start.idle(); Thread.sleep(20) }
        assertTrue(backend.requests.toString(), done())
    }
}
