/*
 * Calls loadMore once and suspends until done; exceptions propagate unchanged.
 */
package com.lornera.app.v3.wemedia.tok

private suspend fun awaitForYouLoadMore(loadMore: suspend () -> Unit) {
    loadMore()
}
