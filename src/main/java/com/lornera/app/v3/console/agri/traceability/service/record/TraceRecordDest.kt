/*
 * Serializable singleton with no properties, usable wherever a fixed serializable key is needed.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import kotlinx.serialization.Serializable

@Serializable
object TraceRecordDest
