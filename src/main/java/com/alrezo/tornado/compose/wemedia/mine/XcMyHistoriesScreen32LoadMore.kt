/*
 * Runs the given loadMore suspend callback once, inlined into its caller.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal inline suspend fun xcMyHistoriesScreen32LoadMore(loadMore: suspend () -> Unit) {
    loadMore()
}
