/*
 * Pairs a permission id with a nullable list of items of any type.
 */
package com.lornera.app.http.model.api.agri.sys

data class IntelliDeviceInfo<T>(
    val permissionId: String? = null,
    val data: List<T>? = null,
)
