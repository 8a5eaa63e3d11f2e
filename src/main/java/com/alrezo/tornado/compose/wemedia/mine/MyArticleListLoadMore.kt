/*
 * Runs the given suspending load-more action once in the caller's coroutine.
 */
package com.alrezo.tornado.compose.wemedia.mine

suspend fun myArticleListLoadMore(loadMore: suspend () -> Unit) {
    loadMore()
}
