/*
 * Stored package record pairing its id, timestamps and mutable valid status with TenantPackage
 * details.
 */
package com.lornera.app.http.model.api.console

data class Tenant_package(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    var valid: Int,
    val info: TenantPackage
)
