/*
 * Wraps a suspending refresh callback so callers can invoke it directly.
 */
package com.lornera.app.v3.agency.report

class AgencyReportRefresh(
    private val refreshData: suspend () -> Unit,
) {
    suspend fun invoke() = refreshData()
}
