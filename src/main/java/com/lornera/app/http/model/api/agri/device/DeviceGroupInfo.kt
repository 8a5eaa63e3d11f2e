/*
 * Descriptive part of a device group: its function type, name, creator and optional extension
 * links.
 */
package com.lornera.app.http.model.api.agri.device

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Only name can be reassigned after construction.
 */
data class DeviceGroupInfo(

    @Schema(description = "功能类型")
    val permissionId: String,

    @Schema(description = "分组名称")
    var name: String,

    @Schema(description = "创建者 id")
    val createBy: Int? = null,

    @Schema(description = "创建者昵称")
    val createUserName: String? = null,

    val ext: DeviceGroupExt? = null
)
