/*
 * Suspends on the given loadMore lambda in the caller's coroutine, and its exceptions propagate.
 */
package com.lornera.app.v3.wemedia.mine

suspend fun runLoadMore(loadMore: suspend () -> Unit) = loadMore()
