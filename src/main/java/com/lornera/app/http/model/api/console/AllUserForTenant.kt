/*
 * Describes one user's membership in a tenant, with timestamps, a status code, identity and role
 * fields, a permission-override flag and a pre-add state, whose codes are listed in the Swagger
 * schema annotations. The fields valid, role, permissionValid and localTag are var, so they can be
 * changed after construction. userString builds a display label from the identity fields.
 */
package com.lornera.app.http.model.api.console

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 租户下的用户
 */
data class AllUserForTenant(
    val id: Int = 0,
    val createtime: String? = null,
    val updatetime: String? = null,

    @Schema(allowableValues = [
        "0 删除",
        "1 正常",
        "-1 停用",
        "-100 用户拒绝加入",
        "-101 用户主动退出控制台（之前加入过后）"],
        description = "用户状态")
    var valid: Int? = null,
    val tenantId: Int? = null,
    val userId: Int? = null,
    val roleId: Int? = null,
    val phone: String? = null,
    val updalsTassy: String? = null,
    val userName: String? = null,
    val userPhone: String? = null,

    val userImage: String?= null,

    var role: RoleTree? = null,

    @Schema(allowableValues = [
        "0 未覆盖",
        "1 被覆盖",],
        description = "角色是否被附加权限覆盖")
    var permissionValid: Int,

    @Schema(allowableValues = [
        "null 不是预添加用户",
        "0 用户未注册",
        "1 待用户确认",],
        description = "预添加用户状态")
    val pending: Int? = null,
    val inviteOperator: Int?,

    //本地字段
    var localTag: Int? = null
) {
    /**
     * Takes the first non-null of userName, updalsTassy, userPhone and userId as text, and
     * otherwise returns def. With only userId = 7 set, it yields "7". With nothing set, it yields
     * "--". An empty string is not null, so it is returned as it is.
     */
    fun userString(def: String = "--"): String {
        return userName ?: updalsTassy ?: userPhone ?: userId?.toString() ?: def
    }
}
