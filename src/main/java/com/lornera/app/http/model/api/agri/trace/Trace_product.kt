/*
 * Wraps a TraceProduct with id, tenant and timestamp fields.
 */
package com.lornera.app.http.model.api.agri.trace

data class Trace_product(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    val tenantId: Int,
    val info: TraceProduct,
    var varietyName:String? =null
)
