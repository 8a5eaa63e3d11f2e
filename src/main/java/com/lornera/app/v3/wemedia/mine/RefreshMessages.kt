/*
 * Runs the supplied refresh action and suspends until it returns.
 */
package com.lornera.app.v3.wemedia.mine

@JvmName("refreshMessages")
internal suspend fun refreshMessages(
    refreshData: suspend () -> Unit
) {
    refreshData()
}
