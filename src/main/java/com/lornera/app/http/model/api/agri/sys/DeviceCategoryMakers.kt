/*
 * Describes one marker entry listed in a DeviceCategory, with an optional icon, type, tag and
 * description.
 */
package com.lornera.app.http.model.api.agri.sys

data class DeviceCategoryMakers(
    val name: String,
    val valid: Int = 1,
    val icon: String? = null,
    val type: String? = null,
    val tag: String? = null,
    val permissionId: String? = null,
    val desc: String? = null
)
