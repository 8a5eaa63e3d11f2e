/*
 * Adapts a stored valve-device record to AssetsDevicesState, answering its id, name, tenant and
 * creation-time queries from the matching fields.
 */
package com.lornera.app.http.model.api.agri.device.qoto

import com.lornera.app.http.model.api.agri.sys.AssetsDevicesState

data class Qoto_device(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    var tenantId: Int,
    val device: String,
    val deviceInfo: QotoDeviceInfo,
    val tenantName: String,
) : AssetsDevicesState() {

    override fun copyId() = id
    override fun copyTenantId() = tenantId
    /**
     * This changes the record in place, and tenantId is the only field the record lets change.
     */
    override fun pasteTenantId(tid: Int) {
        tenantId = tid
    }

    override fun findName(): String = deviceInfo.name
    override fun findCreateTime(): String = createtime
}
