/*
 * Serializable holder for optional province and city codes, both null by default.
 */
package com.alrezo.tornado.compose.agency.branch

import kotlinx.serialization.Serializable

@Serializable
data class BranchStatisticsDest(
    val provinceCode: String? = null, //所属省
    val cityCode: String? = null, //所属市
)
