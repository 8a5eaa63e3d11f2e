/*
 * Calls the supplied suspending refresh callback every time, with no condition.
 */
package com.lornera.app.v3.agency.mine

suspend fun refreshAuth(refreshData: suspend () -> Unit) {
    refreshData()
}
