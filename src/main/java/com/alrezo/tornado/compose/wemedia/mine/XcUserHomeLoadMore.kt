/*
 * Runs the given suspend load-more action and adds nothing around it.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal suspend fun xcUserHomeLoadMore(
    loadMore: suspend () -> Unit,
) {
    loadMore()
}
