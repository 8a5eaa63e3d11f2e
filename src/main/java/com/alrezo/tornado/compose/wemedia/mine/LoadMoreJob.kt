/*
 * Wraps a suspending load-more callback; invoking the job simply awaits it.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal class LoadMoreJob (
    private val loadMore: suspend () -> Unit
) {

    suspend operator fun invoke() {
        loadMore()
    }

}
