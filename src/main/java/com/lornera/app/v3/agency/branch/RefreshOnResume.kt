/*
 * Runs the supplied refresh every time it is called and suspends until it is done.
 */
package com.lornera.app.v3.agency.branch

private suspend fun refreshOnResume(refreshData: suspend () -> Unit) {
	refreshData()
}
