/*
 * Calls the given refresh only while the observed agency details are null, so loaded details are
 * not fetched again.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.alrezo.tornado.model.bean.AuthInfoDetails

private suspend fun refreshIfNoModel(
    refreshData:suspend ()->Unit,
    modelDelegate: State<AuthInfoDetails?>
) {
    val model by modelDelegate
    if (model == null) {
        refreshData()
    }
}
