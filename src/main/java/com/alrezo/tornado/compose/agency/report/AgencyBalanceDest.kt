/*
 * Serializable holder of a single integer type, which defaults to 0.
 */
package com.alrezo.tornado.compose.agency.report

import kotlinx.serialization.Serializable

@Serializable
data class AgencyBalanceDest(
    var type: Int = 0
)
