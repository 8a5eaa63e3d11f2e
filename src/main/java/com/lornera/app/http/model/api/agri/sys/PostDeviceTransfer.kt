/*
 * Request body moving the listed current-tenant devices to a target tenant.
 */
package com.lornera.app.http.model.api.agri.sys

data class PostDeviceTransfer(
    /**
     * 需要转移的设备id列表。\
     * 必须为当前租户下的设备id
     */
    val ids: List<Int>,
    /**
     * 目标租户id
     */
    val targetTenantId: Int
)
