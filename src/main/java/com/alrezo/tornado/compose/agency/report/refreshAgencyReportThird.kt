/*
 * Runs the supplied refresh action on every call and suspends until it completes, with no check
 * for existing data.
 */
package com.alrezo.tornado.compose.agency.report

suspend fun refreshAgencyReportThird(refreshData: suspend () -> Unit) {
    refreshData()
}
