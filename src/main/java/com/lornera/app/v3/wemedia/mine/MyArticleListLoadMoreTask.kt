/*
 * Wraps a suspending load-more action so callers can invoke and await it directly.
 */
package com.lornera.app.v3.wemedia.mine

import kotlinx.coroutines.CoroutineScope

internal class MyArticleListLoadMoreTask(
    private val loadMore: suspend () -> Unit
) {
    suspend operator fun invoke(composeScope: CoroutineScope) {
        loadMore()
    }
}
