/*
 * Describes a device category with an optional icon, marker list and tags; valid defaults to 1.
 */
package com.lornera.app.http.model.api.agri.sys

data class DeviceCategory(
    val type: String,
    val name: String,
    val icon: String? = null,
    val markers: List<DeviceCategoryMakers>? = null,
    val tag: List<String>? = null,
    val valid: Int = 1,
    val permissionId: String? = null,
)
