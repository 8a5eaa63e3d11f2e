/*
 * Argument-free serializable object usable as a typed navigation route key.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import kotlinx.serialization.Serializable

@Serializable
object TraceBatchDest
