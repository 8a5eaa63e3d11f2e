/*
 * Wraps a TraceBatch payload with its id, timestamps, valid value and tenant id.
 */
package com.alrezo.tornado.model.api.agri.trace

data class Trace_batch(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    val tenantId: Int,
    val info: TraceBatch
)
