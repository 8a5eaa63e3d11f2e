/*
 * Suspends until the supplied refresh action finishes and adds no logic of its own.
 */
package com.lornera.app.v3.agency

suspend fun refreshAgencyDiscoverDataNested(refreshData: suspend () -> Unit) {
    refreshData()
}
