/*
 * Serializable key carrying an optional id that defaults to null.
 */
package com.alrezo.tornado.compose.console.agri.traceability.base

import kotlinx.serialization.Serializable

@Serializable
data class TraceBaseEditScreenDest(val id:Int?=null)
