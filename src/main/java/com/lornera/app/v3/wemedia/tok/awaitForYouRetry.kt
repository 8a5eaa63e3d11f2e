/*
 * Performs one retry call and suspends until it completes, with no repeat loop.
 */
package com.lornera.app.v3.wemedia.tok

private suspend fun awaitForYouRetry(retry: suspend () -> Unit) {
    retry()
}
