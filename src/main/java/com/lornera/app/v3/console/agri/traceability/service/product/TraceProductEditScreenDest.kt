/*
 * Serializable destination whose id defaults to null, so callers may omit it.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import kotlinx.serialization.Serializable

@Serializable
data class TraceProductEditScreenDest(val id: Int? = null)
