/*
 * Invokes the supplied suspend refresh exactly once, with no condition.
 */
package com.lornera.app.v3.agency.mine

private suspend fun refreshOnce(refreshData: suspend () -> Unit) {
    refreshData()
}
