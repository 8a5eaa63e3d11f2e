/*
 * City name with a record count that starts at zero.
 */
package com.lornera.app.http.model.api.agri.trace

data class TraceRecordCity (
    var name: String,
    var count: Long = 0L,
)
