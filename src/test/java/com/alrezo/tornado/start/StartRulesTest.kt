/*
 * Robolectric tests of the start rules: how the build URL settings choose the backend address,
 * what the launcher skips once consent was given, what a start handed over by another app with a
 * sign-in token does, and how a copied share link opens a shop. The network tests start a
 * BackendStandIn on the port from the "start.port" system property. It answers from a temporary
 * JSON file that maps request paths to replies and is stopped in a finally block even when an
 * assertion fails.
 */
package com.alrezo.tornado.start

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Base64
import backend.BackendStandIn
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The rules the start rests on: the backend address setting, a consent once given, a start handed over by the broiler app, and a share link copied before the start. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    @Test
    fun backendAddressFollowsTheBuildUrlSettingOfThisBetaBuild() {
        // Type 2 makes both addresses come from the custom settings.
        FengSettings.buildUrlType = 2
        FengSettings.buildUrlDiyUrl = "http://localhost:8080/app/"
        FengSettings.buildUrlDiyApiUrl = "http://localhost:8080"
        assertEquals("http://localhost:8080/app/", Constants.getBaseUrl())
        assertEquals("http://localhost:8080", Constants.getApiServiceUrl())

        // an empty custom address falls back to the default one
        FengSettings.buildUrlDiyUrl = ""
        assertEquals("https://app.sample-host.example/app/", Constants.getBaseUrl())
        // another URL type ignores the custom addresses
        FengSettings.buildUrlType = 1
        assertEquals("https://api.sample-host.example", Constants.getApiServiceUrl())
    }

    @Test
    fun consentGivenBeforeIsNotAskedAgain() {
        Start.pointAtThisMachine()
        FengSettings.setShowPrivacyPolicy(false)
        // Running launcher version 1 takes the launcher path that this test checks.
        FengSettings.setRunLauncherVersion1(true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Start.idle()
        assertNull(launcher.supportFragmentManager.findFragmentByTag("CheckPrivacyDialogFragment"))
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // A second pop returns null, so the main screen was the only activity started.
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun aBroilerStartSignsInAndOpensTheMainScreenWhileTheChatServiceIsSignedOut() {
        Start.pointAtThisMachine()
        val records = File.createTempFile("records", ".json").apply {
            deleteOnExit()
            // Keys are request paths, and values are the reply bodies served for them.
            writeText("""{"/app/user/getUserInfoByToken.do": {"content": {"userID": 7, "userPhone": "13800000000"}}}""")
        }
        // on the port that the app's older service keeps for the whole class
        val backend = BackendStandIn(records).apply { start(System.getProperty("start.port")!!.toInt()) }
        try {
            FengSettings.setShowPrivacyPolicy(false)
            FengSettings.setRunLauncherVersion1(true)
            // the broiler app hands over its sign-in token and a live-room task; the chat service is not signed in
            val intent = Intent("com.lornera.broiler").putExtra("njf_token", "tok-7")
                .putExtra("task_type", 1).putExtra("extra_task_type_one_key_id", "12")
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
            var rounds = 0
            // Allows up to 30 rounds of 100 ms looper time for the sign-in and the hand-off to
            // finish.
            while (!launcher.isFinishing && rounds++ < 30) {
                Start.idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue(FengSettings.isLogin())
            assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity?.component?.className)
            assertTrue(launcher.isFinishing)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun aCopiedShareLinkOpensTheShopOfItsStoredQrCodeOnTheMainScreen() {
        Start.pointAtThisMachine()
        // the stored QR code 5 holds a shop's share as Base64 JSON
        val share = Base64.encodeToString("""{"type":3,"merchantID":7}""".toByteArray(), Base64.NO_WRAP)
        val records = File.createTempFile("records", ".json").apply {
            deleteOnExit()
            // The key includes the query, so only a request with qrCodeKeyId=5 gets this record.
            writeText("""{"/app/qrCode/getQRCode.do?qrCodeKeyId=5": {"content": {"content": "$share"}}}""")
        }
        val backend = BackendStandIn(records).apply { start(System.getProperty("start.port")!!.toInt()) }
        try {
            val app = RuntimeEnvironment.getApplication()
            // the user copied a share link (its key id Base64-coded) in another app, then opens the main screen
            val key = Base64.encodeToString("5".toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("share", "https://app.sample-host.example/njf/t.html?s=$key"))
            val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
            val started = mutableListOf<Intent>()
            var rounds = 0
            // Each drain consumes the started intents, so they are collected across rounds until
            // the shop appears.
            while (started.none { it.component?.className == ShopDetailsMergeActivity::class.java.name } && rounds++ < 30) {
                Start.idle()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                started += generateSequence { shadowOf(main).nextStartedActivity }
            }
            val shop = started.firstOrNull { it.component?.className == ShopDetailsMergeActivity::class.java.name }
            // The collected list is used as the failure message, showing what was started instead.
            assertEquals(started.toString(), 7, shop?.getIntExtra(ShopDetailsMergeActivity.MERCHANTID, 0))
        } finally {
            backend.stop()
        }
    }
}
