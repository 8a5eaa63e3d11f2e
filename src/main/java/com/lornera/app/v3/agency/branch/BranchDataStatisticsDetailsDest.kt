/*
 * Serializable holder of optional province and city codes, both null by default.
 */
package com.lornera.app.v3.agency.branch

import kotlinx.serialization.Serializable

@Serializable
data class BranchDataStatisticsDetailsDest(
    val provinceCode: String? = null,
    val cityCode : String? = null,
)
