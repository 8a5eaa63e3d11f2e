/*
 * Wraps a RoleTree with an id, tenant id, valid value and string timestamps.
 */
package com.lornera.app.http.model.api.console

data class Role_wb(
    var id: Int,
    var createtime: String,
    var updatetime: String,
    var valid: Int,
    var tenantId: Int,
    var role: RoleTree,
)
