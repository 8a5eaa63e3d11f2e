/*
 * Forwards to the supplied suspend refresh a single time, unconditionally.
 */
package com.lornera.app.v3.agency.mine

private suspend fun refreshOnceNested(refreshData: suspend () -> Unit) {
    refreshData()
}
