/*
 * Serializable holder of an optional id. TraceProductEditScreenDest() gives id = null.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import kotlinx.serialization.Serializable

@Serializable
data class TraceProductEditScreenDest(val id: Int? = null)
