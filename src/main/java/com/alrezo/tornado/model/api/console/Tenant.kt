/*
 * Holds one tenant record: id, timestamps, a mutable valid flag, owner user id, license info, and
 * optional user and role details.
 */
package com.alrezo.tornado.model.api.console

data class Tenant(
    val id: Int,

    val createtime: String,
    val updatetime: String,
    var valid:Int,
    val userId:Int,
    val info: TenantInfo,
    val userName:String?=null,
    val userRole: UserRoleForUser? = null,
    val updalsTassy: String? = null,
    val userPhone: String? = null,
    val role: RoleTree? = null,
)
