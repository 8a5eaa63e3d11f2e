/*
 * Models one tenant record with its timestamps, owning user id and nested TenantInfo; the user and
 * role details default to null when absent.
 */
package com.lornera.app.http.model.api.console

/**
 * The generated equals compares all eleven properties, including the nested info and the one
 * mutable field, valid.
 */
data class Tenant(
        val id: Int,
        val createtime: String,
        val updatetime: String,
        var valid: Int,
        val userId: Int,
        val info: TenantInfo,
        val userName: String? = null,
        val userRole: UserRoleForUser? = null,
        val updalsTassy: String? = null,
        val userPhone: String? = null,
        val role: RoleTree? = null
)
