/*
 * Device record exposing its id and tenant id through the AssetsDevicesState overrides, with
 * pasteTenantId overwriting the mutable tenantId in place.
 */
package com.lornera.app.http.model.api.agri.sys

data class QotoDevice(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    var tenantId: Int,
    val device: String,
    val deviceInfo: QotoDeviceInfo,
    val tenantName: String
) : AssetsDevicesState() {
    override fun copyId() = id
    override fun copyTenantId() = tenantId
    override fun pasteTenantId(tid: Int) {
        tenantId = tid
    }
}
