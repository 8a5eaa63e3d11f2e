/*
 * Runs the supplied load-more action once per call, suspending until it completes.
 */
package com.alrezo.tornado.compose.agency.report

suspend fun loadMoreOrderListByType(loadMore: suspend () -> Unit) {
    loadMore()
}
