/*
 * List row whose id and tenant id are exposed through the AssetsDevicesState overrides.
 */
package com.lornera.app.http.model.api.agri.sys

/**
 * 列表
 */
data class ScientoSwitchSelectAllByAdmin(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    var tenantId: Int,
    val cid: Int,
    val gateway: Gateway,
    val tenantName: String

) : AssetsDevicesState(){
    override fun copyId(): Int = id

    override fun copyTenantId(): Int = tenantId

    /**
     * Overwrites the mutable tenantId, so later copyTenantId calls return tid.
     */
    override fun pasteTenantId(tid: Int) {
        tenantId = tid
    }
}
