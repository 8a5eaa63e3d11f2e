/*
 * Wraps a suspending refresh as a plain no-argument callback, and each invoke launches a new
 * coroutine in the given scope that runs myArticleListRefresh.
 */
package com.alrezo.tornado.compose.wemedia.mine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyArticleListRefreshLauncher(
    private val composeScope: CoroutineScope,
    private val refreshData: suspend () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Nothing cancels earlier launches, so quick repeated calls can run refreshes at the same
        // time.
        composeScope.launch {
            myArticleListRefresh(refreshData)
        }
    }
}
