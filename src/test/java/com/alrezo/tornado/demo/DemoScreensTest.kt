package com.alrezo.tornado.demo

import android.os.Looper
import android.widget.Button
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.commomview.DanmuFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** The demo screens, declared in the manifest: the danmaku screen hosts its page and drops its word menu under "Show". */
@RunWith(RobolectricTestRunner::class)
class DemoScreensTest {

    @Test
    fun danmakuScreenHostsItsPageAndShowsTheWordMenu() {
        val screen = Robolectric.buildActivity(DanmuTestActivity::class.java).setup().get()
        // The page is looked up by the container it was added to.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.rlayout_danmu_content) is DanmuFragment2)

        screen.findViewById<Button>(R.id.btn_show_window)!!.performClick()
        // Idles the main looper so anything the click posted has run before the popup is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // latestPopupWindow is null when no popup was shown, which fails here.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.isShowing)
    }

    @Test
    fun layoutDemoOpensWithItsButton() {
        val screen = Robolectric.buildActivity(LayoutDemoActivity::class.java).setup().get()
        assertEquals("Button", screen.findViewById<Button>(R.id.button)!!.text.toString())
    }
}
