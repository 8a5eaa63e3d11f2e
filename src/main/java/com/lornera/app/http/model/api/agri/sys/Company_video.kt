/*
 * Wraps a CompanyVideo payload with record and tenant metadata.
 */
package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.Json

data class Company_video(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    val tenantId: Int,
    val info: CompanyVideo,
    @Json(ignore = true)
    @Transient
    var localState: LocalState? = null,
)
