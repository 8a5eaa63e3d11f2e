/*
 * Wraps a RoleTree with record metadata: string timestamps, a validity flag and a tenant id.
 */
package com.alrezo.tornado.model.api.console

data class Role_wb(
    var id: Int,
    var createtime: String,
    var updatetime: String,
    var valid: Int,
    var tenantId: Int,
    var role: RoleTree,
)
