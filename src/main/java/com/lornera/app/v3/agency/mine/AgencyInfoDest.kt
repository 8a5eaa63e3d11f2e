/*
 * Serializable data holder for an optional user id that defaults to null.
 */
package com.lornera.app.v3.agency.mine

import kotlinx.serialization.Serializable

@Serializable
data class AgencyInfoDest(val userId: Int? = null)
