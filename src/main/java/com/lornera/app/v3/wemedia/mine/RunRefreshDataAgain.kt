/*
 * Suspends on the given refreshData lambda in the caller's coroutine, and its exceptions
 * propagate.
 */
package com.lornera.app.v3.wemedia.mine

suspend fun runRefreshDataAgain(refreshData: suspend () -> Unit) = refreshData()
