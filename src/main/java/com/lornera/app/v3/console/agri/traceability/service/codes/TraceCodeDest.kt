/*
 * Argument-free serializable object, so it encodes with no parameters.
 */
package com.lornera.app.v3.console.agri.traceability.service.codes

import kotlinx.serialization.Serializable

@Serializable
object TraceCodeDest
