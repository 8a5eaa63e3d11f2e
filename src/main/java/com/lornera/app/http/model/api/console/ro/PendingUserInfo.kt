/*
 * Carries a pre-added user's answer to joining a console: the console id, their entry id there,
 * and the chosen operation.
 */
package com.lornera.app.http.model.api.console.ro

import io.swagger.v3.oas.annotations.media.Schema

data class PendingUserInfo(
        @Schema(description = "控制台 id")
        val tenantId: Int,
        @Schema(description = "用户在此控制台的用户列表的 id")
        val id: Int = 0,
        @Schema(allowableValues = [ "100 预添加用户确认加入控制台", "-100 预添加用户拒绝加入控制台" ], description = "操作")
        val operation: Int? = null
)
