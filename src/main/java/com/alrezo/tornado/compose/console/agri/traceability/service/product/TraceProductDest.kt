/*
 * Serializable singleton with no fields, encodable through kotlinx.serialization.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import kotlinx.serialization.Serializable

@Serializable
object TraceProductDest
