/*
 * Serializable route arguments: a year flag plus optional province and city codes.
 */
package com.alrezo.tornado.compose.agency.branch

import kotlinx.serialization.Serializable

@Serializable
data class BranchAgencyListDest(val year: Boolean, val provinceCode: String? = null, val cityCode: String? = null)
