package com.alrezo.tornado.start

import android.content.Intent
import android.os.Looper
import backend.BackendStandIn
import com.alrezo.tornado.ui.launcher.LauncherActivity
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
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The rules the start rests on: the backend address setting, a consent once given, and a start handed over by the broiler app. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    @Test
    fun backendAddressFollowsTheBuildUrlSettingOfThisBetaBuild() {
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
        FengSettings.setRunLauncherVersion1(true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Start.idle()
        assertNull(launcher.supportFragmentManager.findFragmentByTag("CheckPrivacyDialogFragment"))
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertNull(shadowOf(launcher).nextStartedActivity)
    }

    @Test
    fun aBroilerStartSignsInAndOpensTheMainScreenWhileTheChatServiceIsSignedOut() {
        Start.pointAtThisMachine()
        val records = File.createTempFile("records", ".json").apply {
            deleteOnExit()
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
}
