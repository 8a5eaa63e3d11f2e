/*
 * Runs refreshData once and suspends until it returns or throws.
 */
package com.lornera.app.v3.wemedia.tok

private suspend fun awaitAllListRefresh(refreshData: suspend () -> Unit) {
    refreshData()
}
