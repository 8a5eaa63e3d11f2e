/*
 * Wraps a suspending refresh callback; invoke simply forwards to it unchanged.
 */
package com.lornera.app.v3.agency.report

class AgencyReportRefreshAgain(
    private val refreshData: suspend () -> Unit,
) {
    suspend fun invoke() = refreshData()
}
