/*
 * Links a user to a role within a tenant, with timestamps, valid status, optional phone and
 * inviteOperator.
 */
package com.lornera.app.http.model.api.console

data class UserRoleForUser(
    val id: Int,
    val createtime: String,
    val updatetime: String? = null,
    val valid: Int,
    val tenantId: Int,
    val userId: Int,
    val roleId: Int,
    val phone: String? = null,
    val inviteOperator: String? = null
)
