/*
 * Invokes refreshData and suspends until it finishes; a thrown exception propagates unchanged.
 */
package com.lornera.app.v3.agency.report

private suspend fun runRefresh(refreshData: suspend () -> Unit) {
    refreshData()
}
