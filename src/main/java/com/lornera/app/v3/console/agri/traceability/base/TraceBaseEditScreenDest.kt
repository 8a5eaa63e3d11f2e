/*
 * A serializable route carrying an optional id, which stays null unless a caller supplies one.
 */
package com.lornera.app.v3.console.agri.traceability.base

import kotlinx.serialization.Serializable

@Serializable
data class TraceBaseEditScreenDest(val id: Int? = null)
