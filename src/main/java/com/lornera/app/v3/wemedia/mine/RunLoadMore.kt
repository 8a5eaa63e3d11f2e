/*
 * Awaits the given suspending load-more action; any exception it throws propagates.
 */
package com.lornera.app.v3.wemedia.mine

internal suspend fun runLoadMore(
    loadMore: suspend () -> Unit
) = loadMore()
