/*
 * Runs the given suspend refresh action directly, with no extra steps.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal suspend fun xcUserHomeRefresh(
    refreshData: suspend () -> Unit,
) {
    refreshData()
}
