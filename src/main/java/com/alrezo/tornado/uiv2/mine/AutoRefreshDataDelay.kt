/*
 * Suspends the calling coroutine for five minutes: 5*60*1000 = 300000 milliseconds.
 */
package com.alrezo.tornado.uiv2.mine

import kotlinx.coroutines.delay

internal suspend fun autoRefreshDataDelay() = delay(5*60*1000)
