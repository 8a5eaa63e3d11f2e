/*
 * Holds one monitoring camera record and answers the AssetsDevicesState hooks with its key ID and
 * tenant ID. Only tenantId is a var, so pasteTenantId can overwrite it in place.
 */
package com.lornera.app.http.model.api.agri.sys

data class SelectAllCamera(
    val monitoringManageKeyID: Int,
    var tenantId: Int,
    val monitoringName: String,
    val monitoringURL: String?,
    val seeWindowKeyID: Int,
    val createtime: String,
    val lastUpdateTime: String?,
    val isValid: Int,
    val merchantID: Int?,
    val monitoringState: Int?,
    val pageviews: Int?,
    val equipmentID: String?,
    val monitoringImg: String?,
    val imgLastUpdateTime: String?,
    val airagDeviceId: String?,
    val rtmpUrl: String?,
    val deviceSerial: String?,
    val channelNo: Int,
    val ys7CameraId: Int?,
    val longitude: String?,
    val latitude: String?,
    val moreInfo: CameraMoreInfo?,
    val tenantName: String
) : AssetsDevicesState() {
    override fun copyId() = monitoringManageKeyID
    override fun copyTenantId() = tenantId
    /**
     * This changes the instance itself. Because tenantId is a constructor property, the new value
     * also changes equals and hashCode.
     */
    override fun pasteTenantId(tid: Int) {
        tenantId = tid
    }
}
