/*
 * Holds one task statistic for an API response: its type, name and count, with no navigation
 * permission ID.
 */
package com.alrezo.tornado.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema

data class TaskOverviewSchema(
    var localTenantId: Int? = null,
    @Schema(description = "统计类型")
    val type: String? = null,
    @Schema(description = "统计名称")
    val name: String? = null,
    @Schema(description = "数量")
    val count: Long? = null
)
