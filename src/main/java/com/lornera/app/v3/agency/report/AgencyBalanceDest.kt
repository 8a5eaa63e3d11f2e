/*
 * Declares a serializable data class holding one mutable Int, type, which defaults to 0.
 */
package com.lornera.app.v3.agency.report

import kotlinx.serialization.Serializable

@Serializable
data class AgencyBalanceDest(
    var type: Int = 0,
)
