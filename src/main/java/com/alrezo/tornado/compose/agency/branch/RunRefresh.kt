/*
 * Suspends while calling the given refresh callback once, adding nothing else.
 */
package com.alrezo.tornado.compose.agency.branch

private suspend fun runRefresh(refreshData: suspend () -> Unit) {
    refreshData()
}
