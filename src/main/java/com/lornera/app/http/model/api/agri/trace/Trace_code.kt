/*
 * Wraps a TraceCode with id, tenant and timestamp fields plus uuid and packageId; every field is
 * read-only.
 */
package com.lornera.app.http.model.api.agri.trace

data class Trace_code(val id: Int,
                      val createtime: String,
                      val updatetime: String,
                      val valid: Int,
                      val tenantId: Int,
                      val packageId: Int?,
                      val uuid: String,
                      val info: TraceCode)
