/*
 * Serializable route key whose optional id defaults to null when omitted.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import kotlinx.serialization.Serializable

@Serializable
data class TraceBatchEditScreenDest(val id: Int? = null)
