/*
 * No-argument action bound to one statistic, which hands that statistic's userID to gotoAgencyInfo
 * on each call.
 */
package com.lornera.app.v3.agency.branch

import com.alrezo.tornado.model.bean.BranchStatistics

internal class OpenAgencyInfoAction(
    private val gotoAgencyInfo: (Int) -> Unit,
    private val stat: BranchStatistics
) : () -> Unit {
    override fun invoke() {
        // The userID is read at call time, not when the action is built.
        gotoAgencyInfo(stat.userID)
    }
}
