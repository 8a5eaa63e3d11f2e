/*
 * Serializable destination whose id defaults to null, so callers may omit it.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import kotlinx.serialization.Serializable

@Serializable
data class TraceCodeEditScreenDest(
    val id: Int? = null
)
