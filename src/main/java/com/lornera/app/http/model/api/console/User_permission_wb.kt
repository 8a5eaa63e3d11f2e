/*
 * Holds one user's tenant permission record: a RoleTree plus validity flags and optional expiry.
 */
package com.lornera.app.http.model.api.console

data class User_permission_wb(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    val tenantId: Int,
    val userId: Int,
    val permission: RoleTree,
    val expireTime: String? = null,
    val permissionValid: Int? = null
)
