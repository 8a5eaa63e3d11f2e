package com.alrezo.tornado.service

import android.os.Looper
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.more.MoreActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.TokenUtil
import com.lornera.app.http.sse.LoginStatusClient
import com.lornera.app.http.sse.LoginStatusSSE
import com.lornera.app.v3.console.agri.LocalBackend
import com.rename.materialdialogs.DialogAction
import com.rename.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The sign-in status job: a login-status message from the SSE stream with the current token and what=logout makes
 * LoginStatusService fetch the server's tip and show the logout dialog over the screen in front; its "重新登录"
 * button opens the sign-in. Messages for another token are dropped.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStatusServiceTest {

    private val replies = mapOf(
        "/app/user/getGrabInfoByLastToken.do" to """{"result":"success","content":"您的账号于10:00在另一台手机登录"}""",
        "/app/user/userEsc.do" to """{"result":"success","content":"ok"}""",
    )

    @Test
    fun logoutFromElsewhereShowsTheLogoutDialogAndReturnsToSignIn() {
        LocalBackend(replies).use { backend ->
            TokenUtil.setToken("token-1")
            val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            Robolectric.buildService(LoginStatusService::class.java).create()
            settle()
            LoginStatusSSE.statusFlow.tryEmit(LoginStatusClient(7, "token-1", "logout"))
            var rounds = 0
            while (screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") == null && rounds++ < 40) settle()

            val fragment = screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") as LogoutDialogFragment
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/user/getGrabInfoByLastToken.do?token=token-1") })
            assertEquals("您的账号于10:00在另一台手机登录", fragment.requireArguments().getString("args_content"))
            val dialog = fragment.dialog as MaterialDialog
            assertTrue(dialog.isShowing)
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            settle()
            assertEquals(LoginV2Activity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aLogoutForAnotherTokenIsDropped() {
        LocalBackend(replies).use { backend ->
            TokenUtil.setToken("token-1")
            val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            Robolectric.buildService(LoginStatusService::class.java).create()
            settle()
            LoginStatusSSE.statusFlow.tryEmit(LoginStatusClient(7, "token-old", "logout"))
            repeat(5) { settle() }

            assertNull(screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment"))
            assertTrue(backend.requests.toString(), backend.requests.none { "getGrabInfoByLastToken" in it })
        }
    }

    private fun settle() = repeat(3) {
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
