/*
 * Runs the supplied refresh action and suspends until it completes.
 */
package com.lornera.app.v3.wemedia.mine

@JvmName("refreshMessagesFromScreen")
internal suspend fun refreshMessagesFromScreen(
    refreshData: suspend () -> Unit
) {
    refreshData()
}
