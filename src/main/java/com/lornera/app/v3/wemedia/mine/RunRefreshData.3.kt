package com.lornera.app.v3.wemedia.mine

/**
 * Private suspend wrapper that invokes the refresh lambda in the caller's coroutine.
 */
private suspend fun runRefreshData(refreshData: suspend () -> Unit) {
    refreshData()
}
