/*
 * Runs the supplied order-list refresh action on every call, suspending until it completes, with
 * no guard.
 */
package com.alrezo.tornado.compose.agency.report

suspend fun refreshOrderListByType(refreshData: suspend () -> Unit) {
    refreshData()
}
