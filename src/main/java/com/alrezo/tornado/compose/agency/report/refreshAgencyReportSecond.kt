/*
 * Runs the supplied refresh action on every call, unlike refreshAgencyReport, which skips loading
 * once report data exists.
 */
package com.alrezo.tornado.compose.agency.report

suspend fun refreshAgencyReportSecond(refreshData: suspend () -> Unit) {
    refreshData()
}
