/*
 * Represents a stored valve record and adapts it to AssetsDevicesState, exposing its id, tenant,
 * name and creation time through the overridden hooks; tenantId is its only mutable property.
 */
package com.lornera.app.http.model.api.agri.device.weizhi

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

data class WeizhiValve(
    val id: Int,
    val createtime:String,
    val updatetime:String,

    val valid: Int,

    var tenantId: Int,
    val sn: String,
    val deviceInfo: WeizhiDeviceInfo,
    val tenantName: String,
): AssetsDevicesState() {
    override fun copyId(): Int {
        return id
    }

    override fun copyTenantId(): Int {
        return tenantId
    }

    /**
     * Overwrites tenantId in place, so later copyTenantId calls return the new tenant.
     */
    override fun pasteTenantId(tid: Int) {
        this.tenantId = tid
    }

    // Prefer the display name, then the platform's original name, then the serial number
    override fun findName(): String = deviceInfo.name ?: deviceInfo.originalName ?: sn
    override fun findCreateTime(): String = createtime
}
