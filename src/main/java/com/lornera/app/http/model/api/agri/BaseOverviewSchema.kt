package com.lornera.app.http.model.api.agri

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Every property defaults to null, so a missing field leaves that value null rather than failing.
 * landArea is a String while the counts are Long, so an area is never added to a count. Each count
 * pairs with its own Pid, and localTenantId is var, so it can be set after the object is built.
 */
data class BaseOverviewSchema(
    var localTenantId: Int? = null,
    @Schema(description = "简称")
    val name: String? = null,
    @Schema(description = "全称")
    val fullName: String? = null,
    @Schema(description = "负责人")
    val leader: String? = null,
    @Schema(description = "联系方式")
    val contactNumber: String? = null,
    @Schema(description = "图片") var imageUrl: String? = null,
    @Schema(description = "农场面积（亩）")
    val landArea: String? = null,
    @Schema(description = "用于跳转的权限 ID")
    val landAreaPid: String? = null,
    @Schema(description = "地块数量")
    val landCount: Long? = null,
    @Schema(description = "用于跳转的权限 ID")
    val landCountPid: String? = null,
    @Schema(description = "种养作物数量")
    val cropCount: Long? = null,
    @Schema(description = "用于跳转的权限 ID")
    val cropCountPid: String? = null,
    @Schema(description = "种植批次")
    val batchCount: Long? = null,
    @Schema(description = "用于跳转的权限 ID")
    val batchCountPid: String? = null
)
