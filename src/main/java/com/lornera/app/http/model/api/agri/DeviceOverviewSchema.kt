/*
 * One serializable device statistic, whose fields are all nullable and default to null, so any may
 * be absent.
 */
package com.lornera.app.http.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema
import kotlinx.serialization.Serializable

/**
 * Only localTenantId is mutable and lacks a Schema description.
 */
@Serializable
data class DeviceOverviewSchema(
    var localTenantId: Int? = null,
    @Schema(description = "统计类型") val type: String? = null,
    @Schema(description = "统计名称") val name: String? = null,
    @Schema(description = "跳转功能权限 ID") val pid: String? = null,
    @Schema(description = "数量") val count: Long? = null
)
