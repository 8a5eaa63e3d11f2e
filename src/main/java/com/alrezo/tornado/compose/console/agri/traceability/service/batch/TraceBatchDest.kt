/*
 * A serializable singleton with no fields, used as a destination that takes no arguments.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import kotlinx.serialization.Serializable

@Serializable
object TraceBatchDest
