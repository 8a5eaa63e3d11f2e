/*
 * Serializable destination key holding an optional userId, null by default.
 */
package com.alrezo.tornado.compose.agency.mine

import kotlinx.serialization.Serializable

@Serializable
data class AgencyInfoDest(val userId: Int? = null)
