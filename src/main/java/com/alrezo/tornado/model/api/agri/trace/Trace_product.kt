/*
 * Record wrapping a TraceProduct payload, whose valid and varietyName can be reassigned;
 * varietyName defaults to null.
 */
package com.alrezo.tornado.model.api.agri.trace

data class Trace_product(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    val tenantId: Int,
    val info: TraceProduct,
    var varietyName: String? = null  // 品种名称
)
