/*
 * Turns an item key function into an index-based one by reading list[index]; an out-of-range index
 * throws.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import com.alrezo.tornado.model.api.agri.trace.Trace_base

fun TraceBaseItemsKey(key: (item: Trace_base) -> Any, list: List<Trace_base>): (index: Int) -> Any = {
    key(list[it])
}
