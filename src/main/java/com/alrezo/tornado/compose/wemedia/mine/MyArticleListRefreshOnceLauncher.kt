/*
 * A plain callback where each invoke launches a coroutine in the given scope to run
 * myArticleListRefreshRetry, so two calls refresh twice.
 */
package com.alrezo.tornado.compose.wemedia.mine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyArticleListRefreshOnceLauncher(
    private val composeScope: CoroutineScope,
    private val refreshData: suspend () -> Unit
) : () -> Unit {
    override fun invoke() {
        composeScope.launch {
            myArticleListRefreshRetry(refreshData = refreshData)
        }
    }
}
