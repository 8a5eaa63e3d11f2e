/*
 * Holds a device record with its OBiaoDeviceInfo and exposes id and tenantId through
 * AssetsDevicesState overrides; tenantId is the only field that can be reassigned.
 */
package com.lornera.app.http.model.api.agri.sys

data class OBiaoDevice(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    var tenantId: Int,

    /** 设备编号 */
    val deviceId: String,
    val deviceInfo: OBiaoDeviceInfo,
    val tenantName: String,

) :AssetsDevicesState(){
    override fun copyId(): Int {
        return id
    }

    override fun copyTenantId(): Int {
        return tenantId
    }

    /**
     * tenantId is a constructor property, so reassigning it changes this data class's equals and
     * hashCode results.
     */
    override fun pasteTenantId(tid: Int) {
        tenantId = tid
    }
}
