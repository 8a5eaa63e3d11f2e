/*
 * A device group record: its id, timestamps, tenant, visible users, device ids and
 * DeviceGroupInfo.
 */
package com.lornera.app.http.model.api.agri.device

/**
 * The user and device id lists may be null.
 */
data class Device_group(
    val id: Int,
    val createtime: String,
    val updatetime: String,
    val valid: Int,
    val tenantId: Int,
    val visibleUserIds: List<Int>?,
    val info: DeviceGroupInfo,
    val devicesId: List<Int>?
)
