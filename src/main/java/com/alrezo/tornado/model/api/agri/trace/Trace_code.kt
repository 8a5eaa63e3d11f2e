/*
 * Immutable record tying a tenant, an optional package and a uuid to a TraceCode payload.
 */
package com.alrezo.tornado.model.api.agri.trace

data class Trace_code(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    val tenantId: Int,
    val packageId: Int?,
    val uuid: String,
    val info: TraceCode
)
