/*
 * Runs the supplied refresh action once, suspending until it returns.
 */
package com.lornera.app.v3.wemedia.mine

@JvmName("retryRefreshMessages")
internal suspend fun retryRefreshMessages(
    refreshData: suspend () -> Unit
) {
    refreshData()
}
