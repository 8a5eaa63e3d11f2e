/*
 * Runs the given suspending refresh action once in the caller's coroutine.
 */
package com.alrezo.tornado.compose.wemedia.mine

suspend fun myArticleListRefresh(
    refreshData:suspend () -> Unit
) {
    refreshData()
}
