/*
 * Holds one device statistic for an API response: its type, name, count and a navigation
 * permission ID.
 */
package com.alrezo.tornado.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema

/**
 * All fields default to null, and only localTenantId can be reassigned.
 */
data class DeviceOverviewSchema(
    var localTenantId: Int? = null,
    @Schema(description = "统计类型")
    val type: String? = null,
    @Schema(description = "统计名称")
    val name: String? = null,
    @Schema(description = "跳转功能权限 ID")
    val pid: String? = null,
    @Schema(description = "数量")
    val count: Long? = null
)
