/*
 * Pairs a record's coordinates with its address text.
 */
package com.lornera.app.http.model.api.agri.trace

import com.lornera.app.http.model.api.LatLng

data class TraceRecord (
    var recordLL: LatLng,
    var address: String
)
