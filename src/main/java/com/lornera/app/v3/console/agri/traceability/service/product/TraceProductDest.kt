/*
 * Argument-free serializable singleton marking the trace product destination.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import kotlinx.serialization.Serializable

@Serializable
object TraceProductDest
