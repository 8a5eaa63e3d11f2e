/*
 * Calls the given suspend refresh action once and returns when it completes.
 */
package com.lornera.app.v3.agency

suspend fun refreshAgencyDiscoverData(refreshData: suspend () -> Unit) {
    refreshData()
}
