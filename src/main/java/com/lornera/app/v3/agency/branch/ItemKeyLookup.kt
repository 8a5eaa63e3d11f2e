/*
 * Turns a per-item key function into an index lookup over stats, and the item at that position may
 * be null.
 */
package com.lornera.app.v3.agency.branch

import com.alrezo.tornado.model.bean.BranchStatistics

internal class ItemKeyLookup(
    private val key: (BranchStatistics?) -> Int?,
    private val stats: List<BranchStatistics?>
) : (Int) -> Int? {
    /**
     * An out-of-range index throws rather than returning null.
     */
    override fun invoke(index: Int): Int? = key(stats[index])
}
