package com.alrezo.tornado.compose.console.agri.traceability.service.codes

import kotlinx.serialization.Serializable

/**
 * Serializable singleton with no properties, so it encodes without any arguments.
 */
@Serializable
object TraceCodeDest
