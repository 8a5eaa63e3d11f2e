package com.lornera.app.v3.wemedia.mine

/**
 * Private suspend wrapper that invokes the load-more lambda in the caller's coroutine.
 */
private suspend fun runLoadMore(loadMore: suspend () -> Unit) {
    loadMore()
}
