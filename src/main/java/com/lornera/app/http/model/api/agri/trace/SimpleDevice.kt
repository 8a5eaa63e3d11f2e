/*
 * Models one device under a gateway for JSON; every field defaults to null, so an instance can be
 * built with no arguments.
 */
package com.lornera.app.http.model.api.agri.trace

import com.lornera.app.http.model.api.console.PermissionState
import com.squareup.moshi.Json

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Moshi ignores localState, so it carries only local permission state.
 */
data class SimpleDevice(
    @Schema(description = "设备 uid")
    var uid: Int? = null,
    @Schema(description = "设备名称")
    var name: String? = null,
    @Schema(description = "设备类型")
    var type: String? = null,
    @Schema(description = "设备类型名")
    var typeName: String? = null,
    @Json(ignore = true)
    @Transient
    var localState: PermissionState? = null,
)
