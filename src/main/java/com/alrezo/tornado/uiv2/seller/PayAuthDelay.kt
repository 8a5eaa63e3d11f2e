/*
 * Suspends for two seconds, the pause before the tip dialog closes.
 */
package com.alrezo.tornado.uiv2.seller

import kotlinx.coroutines.delay

internal suspend fun payAuthDelay() {
    delay(2000)
}
