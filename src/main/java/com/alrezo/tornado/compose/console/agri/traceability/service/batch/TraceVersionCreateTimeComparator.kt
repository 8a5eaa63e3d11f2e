/*
 * Sorts trace versions newest first by comparing createTime with the arguments swapped, so null
 * times sort last.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.model.api.agri.trace.TraceVersion

class TraceVersionCreateTimeComparator : Comparator<TraceVersion> {
    override fun compare(o1: TraceVersion, o2: TraceVersion): Int {
        return compareValues(o2.createTime, o1.createTime)
    }
}
