/*
 * Invokes refreshData once; the caller resumes only after it finishes.
 */
package com.lornera.app.v3.wemedia.tok

private suspend fun awaitAllListRefreshAlt(refreshData: suspend () -> Unit) {
    refreshData()
}
