/*
 * Runs the refresh callback only when two observed states are both empty.
 */
package com.lornera.app.v3.agency.mine

import com.alrezo.tornado.model.bean.BranchStatistics
import com.alrezo.tornado.model.bean.SubAgency

suspend fun refreshInfoIfMissing(
    refreshData: suspend () -> Unit,
    model: androidx.compose.runtime.State<BranchStatistics?>,
    agencyModel: androidx.compose.runtime.State<SubAgency?>
) {
    // If either state already holds data, no refresh happens.
    if (model.value == null && agencyModel.value == null) refreshData()
}
