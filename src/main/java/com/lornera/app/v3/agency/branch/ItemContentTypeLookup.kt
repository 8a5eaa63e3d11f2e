/*
 * Turns a per-item content-type function into an index lookup over stats, and the item at that
 * position may be null.
 */
package com.lornera.app.v3.agency.branch

import com.alrezo.tornado.model.bean.BranchStatistics

internal class ItemContentTypeLookup(
    private val contentType: (BranchStatistics?) -> Any?,
    private val stats: List<BranchStatistics?>
) : (Int) -> Any? {
    /**
     * The index must lie within stats, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? = contentType(stats[index])
}
