/*
 * Carries a single operation code for changing a tenant's valid state: 0 delete, -1 disable, 1
 * enable.
 */
package com.alrezo.tornado.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

data class TenantValidPO(
    @Schema(
        allowableValues = arrayOf(
            "0 删除",
            "-1 停用",
            "1 启用",
        ),
        description = "操作",
    )
    val operation: Int
)
