/*
 * Argument-free serializable object, usable as a type-safe key.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import kotlinx.serialization.Serializable

@Serializable
object TraceBaseDest
