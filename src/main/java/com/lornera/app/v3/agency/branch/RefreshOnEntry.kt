/*
 * Runs the given refresh unconditionally and suspends until it completes.
 */
package com.lornera.app.v3.agency.branch

private suspend fun refreshOnEntry(refreshData: suspend () -> Unit) {
	refreshData()
}
