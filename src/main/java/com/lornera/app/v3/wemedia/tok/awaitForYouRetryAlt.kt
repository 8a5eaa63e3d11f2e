/*
 * Invokes retry exactly once, suspending until done; failures reach the caller.
 */
package com.lornera.app.v3.wemedia.tok

private suspend fun awaitForYouRetryAlt(retry: suspend () -> Unit) {
    retry()
}
