/*
 * Orders TraceVersion objects by createTime, for use in sorting.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.TraceVersion
import kotlin.comparisons.compareValues

/** 按创建时间降序排列，新的在前。*/
class TraceVersionCreateTimeComparator : Comparator<TraceVersion> {

    override fun compare(first: TraceVersion?, second: TraceVersion?): Int {
        // Passing second first reverses the natural order, and compareValues ranks a null
        // createTime lowest, so those versions sort last.
        return compareValues(second!!.createTime, first!!.createTime)
    }
}
