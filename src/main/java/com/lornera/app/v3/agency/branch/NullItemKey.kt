/*
 * Key function that returns null for every statistic, including null.
 */
package com.lornera.app.v3.agency.branch

import com.alrezo.tornado.model.bean.BranchStatistics

internal object NullItemKey : (BranchStatistics?) -> Int? {
    override fun invoke(stat: BranchStatistics?): Int? = null
}
