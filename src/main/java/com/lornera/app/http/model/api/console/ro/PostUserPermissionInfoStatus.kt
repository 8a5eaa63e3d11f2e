/*
 * Request body naming one user entry in the current console and the integer status operation to
 * apply.
 */
package com.lornera.app.http.model.api.console.ro

import io.swagger.v3.oas.annotations.media.Schema

data class PostUserPermissionInfoStatus(
    @Schema(required = true, description = "用户在当前控制台的用户列表的 id")
    val id: Int,
    @Schema(allowableValues = [ "0 删除", "-1 停用", "1 启用" ], description = "操作，（受到 expireTime 限制，如果过期了启用也无效）")
    val operation: Int
)
