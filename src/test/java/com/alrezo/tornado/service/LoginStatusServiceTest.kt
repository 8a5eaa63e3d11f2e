package com.alrezo.tornado.service

import android.os.Looper
import com.alrezo.tornado.start.Start
import com.alrezo.tornado.ui.main.more.MoreActivity
import com.alrezo.tornado.uiv2.login.LoginV2Activity
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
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
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The sign-in status job: a login-status message from the SSE stream with the current token and what=logout makes
 * LoginStatusService fetch the server's tip and show the logout dialog over the screen in front; its "重新登录"
 * button opens the sign-in. Messages for another token are dropped. The message comes on the status stream, which stays
 * open.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStatusServiceTest {

    /**
     * Replies are keyed by request path. The first one's content is the tip that the first test
     * expects in the dialog's arguments, word for word.
     */
    private val replies = mapOf(
        "/app/user/getGrabInfoByLastToken.do" to """{"result":"success","content":"您的账号于10:00在另一台手机登录"}""",
        "/app/user/userEsc.do" to """{"result":"success","content":"ok"}""",
    )

    @Test
    fun logoutFromElsewhereShowsTheLogoutDialogAndReturnsToSignIn() {
        LocalBackend(replies).use { backend ->
            TokenUtil.setToken("token-1")
            val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            // The service is created after the activity is set up, so that screen is in front when
            // the dialog is shown, and its fragment manager is where the dialog is looked for.
            Robolectric.buildService(LoginStatusService::class.java).create()
            // Lets the service start collecting before the message is emitted.
            settle()
            LoginStatusSSE.statusFlow.tryEmit(LoginStatusClient(7, "token-1", "logout"))
            var rounds = 0
            // Waits at most 41 rounds of settle(). If the dialog never comes, the cast below fails
            // on null.
            while (screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") == null && rounds++ < 40) settle()

            val fragment = screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") as LogoutDialogFragment
            // The request list is the failure message, so a failed check shows what was asked for.
            assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("GET /app/user/getGrabInfoByLastToken.do?token=token-1") })
            assertEquals("您的账号于10:00在另一台手机登录", fragment.requireArguments().getString("args_content"))
            val dialog = fragment.dialog as MaterialDialog
            assertTrue(dialog.isShowing)
            // The positive button is the one that opens the sign-in.
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            settle()
            assertEquals(LoginV2Activity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun aLogoutPushedOnTheOpenStatusStreamShowsTheDialog() {
        // the status stream of this machine's server sends one event and stays open, as a live stream does
        val hold = CountDownLatch(1)
        // Port 0 takes a free port on the loopback address. A backlog of 0 means the default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/user/login-status") { exchange ->
                exchange.responseHeaders.add("Content-Type", "text/event-stream")
                // A length of 0 sends the body chunked, with no set end, so the stream can stay
                // open after the event.
                exchange.sendResponseHeaders(200, 0)
                // One SSE event: a "data:" line ended by a blank line.
                exchange.responseBody.write("data: {\"userId\":7,\"token\":\"token-1\",\"what\":\"logout\"}\n\n".toByteArray())
                exchange.responseBody.flush()
                // Keeps the connection open until the finally block counts down, or for 60 seconds
                // at most.
                hold.await(60, TimeUnit.SECONDS)
                exchange.close()
            }
            // Other app requests get the reply for their path, or an empty body for an unknown
            // one.
            createContext("/app/") { exchange ->
                val bytes = replies[exchange.requestURI.path].orEmpty().toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val url = "http://localhost:${server.address.port}"
            FengSettings.buildUrlType = 2
            FengSettings.buildUrlDiyUrl = "$url/app/"
            FengSettings.buildUrlDiyApiUrl = url
            // BASE_URL is read once from the settings, so it is set again after they change.
            Constants.BASE_URL = Constants.getBaseUrl()
            TokenUtil.setToken("token-1")
            val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            Robolectric.buildService(LoginStatusService::class.java).create()
            // Opens the status stream against the address just set.
            LoginStatusSSE.tryReconnect()
            // The event comes over a real socket, not the looper, so the wait is bounded by
            // wall-clock time. The sleep gives network threads time to run.
            val until = System.currentTimeMillis() + 15_000
            while (screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") == null && System.currentTimeMillis() < until) {
                settle()
                Thread.sleep(100)
            }

            // (the tip comes from the server that the app's older client was first pointed at in this run)
            val fragment = screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment") as LogoutDialogFragment
            assertTrue((fragment.dialog as MaterialDialog).isShowing)
        } finally {
            // Releases the held handler before the server stops.
            hold.countDown()
            server.stop(0)
        }
    }

    @Test
    fun aLogoutForAnotherTokenIsDropped() {
        LocalBackend(replies).use { backend ->
            TokenUtil.setToken("token-1")
            val screen = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
            Robolectric.buildService(LoginStatusService::class.java).create()
            settle()
            // The token differs from the current "token-1".
            LoginStatusSSE.statusFlow.tryEmit(LoginStatusClient(7, "token-old", "logout"))
            // Gives a message that was not dropped time to show a dialog.
            repeat(5) { settle() }

            assertNull(screen.supportFragmentManager.findFragmentByTag("LogoutDialogFragment"))
            // A dropped message also makes no tip request.
            assertTrue(backend.requests.toString(), backend.requests.none { "getGrabInfoByLastToken" in it })
        }
    }

    /**
     * Start.idle() lets background work post back. idleFor() then moves the clock 200 ms so
     * delayed posts run.
     */
    private fun settle() = repeat(3) {
        Start.idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
