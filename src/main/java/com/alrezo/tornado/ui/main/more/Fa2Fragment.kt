package com.alrezo.tornado.ui.main.more

import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator
import java.time.Instant
import javax.crypto.SecretKey

// Inserts a space after the first half of the digits, e.g. "123456" -> "123 456"
fun TimeBasedOneTimePasswordGenerator.formatOneTimePasswordString(key: SecretKey): String {
    // The code is taken for the current instant, so two calls across a time-step boundary can
    // return different codes.
    val code = generateOneTimePasswordString(key, Instant.now())
    // The regex is anchored at the start, so with passwordLength 6 it matches "123" and "123456"
    // becomes "123 456"; an odd length such as 7 splits after 3 digits.
    return code.replace(
        "(^\\d{${passwordLength / 2}})".toRegex(),
        "$1 "
    )
}
