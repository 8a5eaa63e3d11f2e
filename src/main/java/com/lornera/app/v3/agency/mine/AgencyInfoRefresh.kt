/*
 * Calls the supplied suspending refresh callback every time and suspends until it returns.
 */
package com.lornera.app.v3.agency.mine

suspend fun refreshInfo(refreshData: suspend () -> Unit) {
    refreshData()
}
