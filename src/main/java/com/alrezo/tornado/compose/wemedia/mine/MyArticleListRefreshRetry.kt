/*
 * Runs the given suspending refresh action once and returns when it completes.
 */
package com.alrezo.tornado.compose.wemedia.mine

suspend fun myArticleListRefreshRetry(refreshData: suspend () -> Unit) {
    refreshData()
}
