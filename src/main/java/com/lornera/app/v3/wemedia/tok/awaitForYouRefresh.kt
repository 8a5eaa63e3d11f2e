/*
 * Awaits a single refreshData call, so callers resume only after it ends.
 */
package com.lornera.app.v3.wemedia.tok

private suspend fun awaitForYouRefresh(refreshData: suspend () -> Unit) {
    refreshData()
}
