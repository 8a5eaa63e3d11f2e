/*
 * Models one gateway and the devices under it for JSON; every field has a default, and devices
 * starts empty rather than null.
 */
package com.lornera.app.http.model.api.agri.trace

import com.lornera.app.http.model.api.console.PermissionState
import com.squareup.moshi.Json

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Moshi skips localState, so it holds only local permission state.
 */
data class SimpleConcentrator(
    @Schema(description = "网关 uid")
    var uid: Int? = null,
    var deviceType: String? = null,
    @Schema(description = "网关名称")
    var name: String? = null,
    var concentrator: String? = null,
    var devices: List<SimpleDevice> = listOf(),
    @Json(ignore = true)
    @Transient
    var localState: PermissionState? = null,
)
