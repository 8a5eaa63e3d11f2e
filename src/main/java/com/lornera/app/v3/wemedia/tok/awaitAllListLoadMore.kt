/*
 * Runs loadMore once and suspends until it completes or throws.
 */
package com.lornera.app.v3.wemedia.tok

private suspend fun awaitAllListLoadMore(loadMore: suspend () -> Unit) {
    loadMore()
}
