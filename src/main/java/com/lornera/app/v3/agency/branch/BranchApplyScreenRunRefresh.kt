/*
 * Awaits the supplied refresh lambda with no condition and returns only after it completes.
 */
package com.lornera.app.v3.agency.branch

private suspend fun runRefresh(refreshData: suspend () -> Unit) {
    refreshData()
}
