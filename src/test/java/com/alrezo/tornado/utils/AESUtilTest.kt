/*
 * Checks that AESUtil gives a different ciphertext each time the same text is encrypted with one
 * key, and that every one of them decrypts back to the text.
 */
package com.alrezo.tornado.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Encrypting a text with a key and decrypting it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AESUtilTest {

    @Test
    fun theSameTextEncryptsDifferentlyEachTimeAndDecryptsBack() {
        val key = "0123456789abcdef"
        val first = AESUtil.encrypt(key, "harvest report")
        val second = AESUtil.encrypt(key, "harvest report")
        // The same text and key give unequal outputs, so each call adds something that varies per
        // call. Decrypt, which takes only the key and the output, still recovers the text.
        assertNotEquals(first, second)
        assertEquals("harvest report", AESUtil.decrypt(key, first))
        assertEquals("harvest report", AESUtil.decrypt(key, second))
    }
}
