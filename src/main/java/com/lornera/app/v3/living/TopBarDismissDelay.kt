/*
 * Suspends the caller for 1000 milliseconds; cancellation ends the wait early.
 */
package com.lornera.app.v3.living

import kotlinx.coroutines.delay

internal suspend fun topBarDismissDelay() {
    delay(1000)
}
