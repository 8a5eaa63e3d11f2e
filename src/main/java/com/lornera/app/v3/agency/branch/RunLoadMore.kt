/*
 * Suspends until loadMore finishes, and any exception it throws reaches the caller.
 */
package com.lornera.app.v3.agency.branch

internal suspend fun runLoadMore(loadMore: suspend () -> Unit) {
    loadMore()
}
