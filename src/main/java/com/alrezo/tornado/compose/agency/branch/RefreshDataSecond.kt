/*
 * Calls refreshData once and suspends until it returns, passing on any exception it throws.
 */
package com.alrezo.tornado.compose.agency.branch

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshDataSecond(
    refreshData: suspend () -> Unit) {
    refreshData()
}
