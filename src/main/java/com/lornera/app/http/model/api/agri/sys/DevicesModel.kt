/*
 * Extension helpers for device lists and apply records.
 */
package com.lornera.app.http.model.api.agri.sys

fun IntelliDeviceInfo<out AssetsDevicesState>.inflateState() {
    // Fills only missing state and keeps existing state; null data does nothing.
    this.data?.forEach { it.apply { localState = localState ?: DeviceState() } }
}

fun DeviceApply.deviceApplyStatusName(): String = when (status) {
    0 -> "待审核"
    -1 -> "拒绝"
    -2 -> "已撤销"
    1 -> "通过"
    else -> "未知"
}
