package com.lornera.app.v3.chat.contacts

import com.alrezo.tornado.start.Start
import com.lornera.app.v3.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Chat: the contacts screen asks the backend for the friend list; with no backend there, it shows its error page. */
@RunWith(RobolectricTestRunner::class)
class ContactsScreenTest {

    @Test
    fun contactsScreenShowsTheLoadErrorWithoutABackend() {
        Start.pointAtThisMachine()
        val activity = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        var texts = emptyList<String>()
        repeat(40) {
            Start.idle()
            texts = screenTexts(activity.window.decorView)
            if ("加载失败，请稍后重试" in texts) return@repeat
        }
        assertTrue(texts.toString(), "加载失败，请稍后重试" in texts)
        assertTrue(texts.toString(), "重试" in texts)
    }
}
