package com.alrezo.tornado.start

import android.view.View
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.launcher.CheckPrivacyDialogFragment
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.ui.launcher.intro.IntroActivity
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.utils.FengSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program's start: application, launcher with the privacy consent, then the intro over the main screen and its four pages. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartAsksConsentThenOpensMainScreenWithItsPages() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's application class must be MyApplication, or the start under test is not
        // the program's own.
        assertTrue(app is MyApplication)
        Start.pointAtThisMachine()
        // The launcher is reached through the package's launch intent, so the manifest entry is
        // checked, not only the class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LauncherActivity::class.java.name, launch.component!!.className)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        Start.idle()

        val consent = launcher.supportFragmentManager.findFragmentByTag("CheckPrivacyDialogFragment") as CheckPrivacyDialogFragment
        assertTrue(consent.dialog!!.isShowing)
        // The flag stays true while the dialog shows. Only the OK click below clears it.
        assertTrue(FengSettings.getShowPrivacyPolicy())
        consent.dialog!!.findViewById<View>(R.id.button_ok)!!.performClick()
        Start.idle()
        assertFalse(FengSettings.getShowPrivacyPolicy())

        // The main screen starts with the intro of a first start on top of it (most recent first).
        val started = generateSequence { shadowOf(launcher).nextStartedActivity }.toList()
        assertEquals(
            listOf(IntroActivity::class.java.name, MainActivity::class.java.name),
            started.map { it.component!!.className }
        )
        // The main screen is built from the intent that was actually started, so any extras it
        // carries apply.
        val main = Robolectric.buildActivity(MainActivity::class.java, started.last()).setup().get()
        Start.idle()
        // Each page is selected without smooth scrolling and then idled, so a page that builds its
        // view only when reached still has a view by the check.
        main.fragments.forEachIndexed { page, fragment ->
            main.binding.mViewPager.setCurrentItem(page, false)
            Start.idle()
            assertNotNull("page $page (${fragment.javaClass.simpleName}) has its view", fragment.view)
        }
    }
}
