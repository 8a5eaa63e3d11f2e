/*
 * Runs the given suspend refresh only while the observed auth details are still null, so already
 * loaded data is not fetched again.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.AuthInfoDetails

private suspend fun refreshIfModelMissing(
    model: State<AuthInfoDetails?>,
    refreshData: suspend () -> Unit
) {
    if (model.value == null) {
        refreshData()
    }
}
