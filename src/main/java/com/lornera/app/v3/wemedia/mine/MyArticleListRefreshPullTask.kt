/*
 * Wraps a suspending refresh action so callers can invoke and await it on pull.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.coroutines.CoroutineScope

internal class MyArticleListRefreshPullTask(
    private val refreshData: suspend () -> Unit
) {
    suspend operator fun invoke(composeScope: CoroutineScope) {
        refreshData()
    }
}
