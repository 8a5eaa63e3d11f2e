package com.alrezo.tornado.start

import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules the start rests on: the backend address setting, and a consent once given. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    @Test
    fun backendAddressFollowsTheBuildUrlSettingOfThisBetaBuild() {
        // Type 2 makes both getters return the custom addresses as they were set. The base URL
        // keeps its trailing slash and the API URL has none.
        FengSettings.buildUrlType = 2
        FengSettings.buildUrlDiyUrl = "http://localhost:8080/app/"
        FengSettings.buildUrlDiyApiUrl = "http://localhost:8080"
        assertEquals("http://localhost:8080/app/", Constants.getBaseUrl())
        assertEquals("http://localhost:8080", Constants.getApiServiceUrl())

        // an empty custom address falls back to the default one
        FengSettings.buildUrlDiyUrl = ""
        // Only the base URL is emptied here, so only it falls back; the custom API address is
        // still set.
        assertEquals("https://app.sample-host.example/app/", Constants.getBaseUrl())
        // another URL type ignores the custom addresses
        FengSettings.buildUrlType = 1
        // The custom API address is still set from above, yet type 1 returns the default one.
        assertEquals("https://api.sample-host.example", Constants.getApiServiceUrl())
    }

    @Test
    fun consentGivenBeforeIsNotAskedAgain() {
        Start.pointAtThisMachine()
        // Consent counts as given when the privacy-policy flag is false before the launcher
        // starts.
        FengSettings.setShowPrivacyPolicy(false)
        FengSettings.setRunLauncherVersion1(true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Start.idle()
        // With consent already given, no consent dialog is added at all.
        assertNull(launcher.supportFragmentManager.findFragmentByTag("CheckPrivacyDialogFragment"))
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // The main screen is the only screen started, so no intro is opened either.
        assertNull(shadowOf(launcher).nextStartedActivity)
    }
}
