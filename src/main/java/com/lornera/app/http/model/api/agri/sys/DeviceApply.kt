/*
 * Models one application for a device permission, together with its audit outcome.
 */
package com.lornera.app.http.model.api.agri.sys

data class DeviceApply(
    val id: Int,
    val deviceId: Int,
    val deviceName: String?,
    val deviceIdentifier: String?,
    val permissionId: String,
    val applyUserId: Int,
    val status: Int,
    val message: String?,
    val auditRemark: String?,
    val auditUserId: Int?,
    val auditTime: String?,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    val tenantId: Int,
) {
    /**
     * Codes for status: pending is 0 and approved is 1, while rejected and revoked use negative
     * values.
     */
    companion object {
        const val STATUS_PENDING = 0
        const val STATUS_APPROVED = 1
        const val STATUS_REJECTED = -1
        const val STATUS_REVOKED = -2
    }
}
