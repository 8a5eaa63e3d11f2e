package com.lornera.app.http.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 
 * @param userId 控制台管理员 userId，创建时必填
 * @param name 控制台名称
 * @param permissions 要赋予的权限列表，与**套餐表id**二选一，优先级高
 * @param packageId 套餐表id，与**要赋予的权限列表**二选一，优先级低
 */
data class CnUTenant(

    @Schema(description = "控制台管理员 userId，创建时必填")
    val userId: kotlin.Int? = null,
    @Schema(description = "控制台名称")
    val name: kotlin.String? = null,
    @Schema(description = "要赋予的权限列表，与**套餐表id**二选一，优先级高")
    var permissions: kotlin.collections.List<Permission>? = null,
    @Schema(description = "套餐表id，与**要赋予的权限列表**二选一，优先级低")
    val packageId: kotlin.Int? = null
    
)
