/*
 * Runs the given load-more action and suspends until it returns; its exceptions propagate.
 */
package com.lornera.app.v3.agency.report

private suspend fun runLoadMore(loadMore: suspend () -> Unit) {
    loadMore()
}
