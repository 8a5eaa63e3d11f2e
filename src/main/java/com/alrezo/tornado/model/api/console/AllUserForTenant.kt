/*
 * Data class for one user's membership in a tenant, combining membership fields, basic user
 * profile fields and an attached RoleTree.
 */
package com.alrezo.tornado.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

/**
 * Only permissionValid and inviteOperator have no defaults, so every constructor call must pass
 * them; valid, role and permissionValid are var and can be reassigned after construction.
 */
data class AllUserForTenant(
    val id: Int = 0,
    val createtime: String? = null,
    val updatetime: String? = null,
    @Schema(description = "用户状态", allowableValues = ["0 删除", "1 正常", "-1 停用", "-100 用户拒绝加入", "-101 用户主动退出控制台（之前加入过后）"])
    var valid: Int? = null,
    val tenantId: Int? = null,
    val userId: Int? = null,
    val roleId: Int? = null, // 角色id
    val phone: String? = null,
    val updalsTassy: String? = null,

    // 用户基本信息
    val userName: String? = null,
    val userPhone: String? = null,
    val userImage: String? = null,
    var role: RoleTree? = null,

    @Schema(
        description = "角色是否被附加权限覆盖",
        allowableValues = ["0 未覆盖", "1 被覆盖"]
    )
    var permissionValid: Int,  // 角色使用缺省的权限（模板），0 未定义新的权限套餐

    @Schema(
        description = "预添加用户状态",
        allowableValues = ["null 不是预添加用户", "0 用户未注册", "1 待用户确认"]
    )
    val pending: Int? = null,

    val inviteOperator: Int?
)
