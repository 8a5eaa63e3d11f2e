/*
 * Carries one task statistic for an API response, a type, a name and a count, with an optional
 * tenant id.
 */
package com.lornera.app.http.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so kotlinx.serialization treats a missing key as null.
 */
@Serializable
data class TaskOverviewSchema(var localTenantId: Int? = null,
                              @Schema(description = "统计类型")
                              val type: String? = null,
                              @Schema(description = "统计名称")
                              val name: String? = null,
                              @Schema(description = "数量")
                              val count: Long? = null)
