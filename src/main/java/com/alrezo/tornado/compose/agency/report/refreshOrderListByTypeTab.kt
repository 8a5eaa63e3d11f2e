/*
 * Runs the supplied tab refresh action on every call, suspending until it completes, with no
 * guard.
 */
package com.alrezo.tornado.compose.agency.report

suspend fun refreshOrderListByTypeTab(refreshData: suspend () -> Unit) {
    refreshData()
}
