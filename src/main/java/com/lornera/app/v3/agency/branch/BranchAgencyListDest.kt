/*
 * Serializable value holding a year flag and optional province and city codes, both null unless
 * given.
 */
package com.lornera.app.v3.agency.branch

import kotlinx.serialization.Serializable

@Serializable
data class BranchAgencyListDest(
    val year: Boolean,
    val provinceCode: String? = null,
    val cityCode: String? = null
)
