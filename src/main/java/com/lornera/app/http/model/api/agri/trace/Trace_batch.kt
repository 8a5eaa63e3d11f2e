/*
 * Wraps a TraceBatch in id, tenantId and timestamp fields; only valid can change after
 * construction.
 */
package com.lornera.app.http.model.api.agri.trace

data class Trace_batch(val id: Int,
                       val createtime: String,
                        val updatetime: String,
                        var valid: Int,
                        val tenantId: Int,
                        val info: TraceBatch)
