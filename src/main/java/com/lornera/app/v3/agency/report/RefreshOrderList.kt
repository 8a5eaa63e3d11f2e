/*
 * Runs the supplied refresh action and suspends until it completes; any exception reaches the
 * caller.
 */
package com.lornera.app.v3.agency.report

private suspend fun runRefresh(refreshData: suspend () -> Unit) {
    refreshData()
}
