package com.lornera.app.v3.chat.contacts

import com.lornera.app.v3.consentAndPointAtThisMachine
import com.lornera.app.v3.screenTexts
import com.lornera.app.v3.settle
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
        // Consent comes first because it starts the SDKs, the chat service among them, that the
        // contacts screen uses.
        consentAndPointAtThisMachine()
        val activity = Robolectric.buildActivity(ContactsActivity::class.java).setup().get()
        var texts = emptyList<String>()
        // This allows up to 40 settle rounds of three frames each for the failed request to come
        // back and the error page to compose. It stops as soon as the error text shows.
        for (attempt in 0 until 40) {
            settle()
            texts = screenTexts(activity.window.decorView)
            if ("加载失败，请稍后重试" in texts) break
        }
        // The texts found are the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), "加载失败，请稍后重试" in texts)
        assertTrue(texts.toString(), "重试" in texts)
    }
}
