/*
 * Runs the given refreshData suspend callback once, inlined into its caller.
 */
package com.alrezo.tornado.compose.wemedia.mine

internal inline suspend fun xcMyHistoriesScreen31Refresh(refreshData: suspend () -> Unit) {
    refreshData()
}
