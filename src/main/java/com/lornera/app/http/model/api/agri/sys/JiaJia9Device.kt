/*
 * Holds one device record with its tenant, and exposes its id and tenant through the
 * AssetsDevicesState overrides.
 */
package com.lornera.app.http.model.api.agri.sys

data class JiaJia9Device(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    var tenantId: Int,
    val dataInfo: JiaJia9DeviceInfo,
    val tenantName: String
):AssetsDevicesState() {
    override fun copyId(): Int {
        return id
    }

    override fun copyTenantId(): Int {
        return tenantId
    }

    /**
     * Changes this instance in place, which is why tenantId is var.
     */
    override fun pasteTenantId(tid: Int) {
        tenantId = tid
    }

}
