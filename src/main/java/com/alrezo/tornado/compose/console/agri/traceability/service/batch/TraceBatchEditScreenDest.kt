/*
 * A serializable destination value whose id defaults to null, so it can be built with or without
 * an id.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import kotlinx.serialization.Serializable

@Serializable
data class TraceBatchEditScreenDest(val id: Int? = null)
