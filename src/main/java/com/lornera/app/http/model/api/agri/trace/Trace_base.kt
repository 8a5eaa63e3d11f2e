/*
 * Wraps a TraceBase with its row id, tenant id, timestamps and a mutable valid flag.
 */
package com.lornera.app.http.model.api.agri.trace

data class Trace_base(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    val tenantId: Int,
    val info: TraceBase
)
