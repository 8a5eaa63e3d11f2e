/*
 * Carries one status change request: operation 0 deletes, -1 disables, 1 enables.
 */
package com.lornera.app.http.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

data class TenantValidPO(
    @Schema(description = "操作", allowableValues = ["0 删除", "-1 停用", "1 启用"])
    val operation: Int
)
