package com.alrezo.tornado.compose.agency.report

import androidx.compose.runtime.State

import com.alrezo.tornado.model.bean.AuthInfoDetails

/**
 * Runs refreshData only while modelState holds null, so existing report data suppresses reloads.
 */
suspend fun refreshAgencyReport(
    refreshData: suspend () -> Unit,
    modelState: State<AuthInfoDetails?>
) {
    // Only load when no report data is present yet
    if (modelState.value == null) {
        refreshData()
    }
}
