/*
 * Runs the supplied load-more action and suspends until it returns.
 */
package com.lornera.app.v3.wemedia.mine

@JvmName("loadMoreMessages")
internal suspend fun loadMoreMessages(
    loadMore: suspend () -> Unit
) {
    loadMore()
}
