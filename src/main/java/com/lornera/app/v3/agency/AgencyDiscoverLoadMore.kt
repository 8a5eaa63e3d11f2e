/*
 * Runs the given suspend load-more action once and returns when it completes.
 */
package com.lornera.app.v3.agency

suspend fun loadMoreAgencyDiscover(loadMore: suspend () -> Unit) {
    loadMore()
}
