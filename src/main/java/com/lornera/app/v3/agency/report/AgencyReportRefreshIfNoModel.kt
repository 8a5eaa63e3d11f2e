/*
 * Runs the supplied refresh only while the observed auth-info state is still null, and skips it
 * once a value is present.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.runtime.State
import com.alrezo.tornado.model.bean.AuthInfoDetails

class AgencyReportRefreshIfNoModel(
    private val refreshData: suspend () -> Unit,
    private val model: State<AuthInfoDetails?>,
) {
    suspend operator fun invoke(){
        if(model.value == null)
            refreshData()
    }
}
