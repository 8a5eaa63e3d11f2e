/*
 * Serializable value with an optional id that defaults to null when omitted.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import kotlinx.serialization.Serializable

@Serializable
data class TraceCodeEditScreenDest(val id: Int? = null)
