/*
 * Abstract base for asset and device state models: subclasses supply id and tenant id through copy
 * and paste methods, while localState is skipped by Moshi JSON and JVM serialization.
 */
package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.Json

abstract class AssetsDevicesState constructor(
    var visibleUserIds: List<Int>? = null,
    @Transient @Json(ignore = true) var localState: DeviceState? = null
) {
    open fun findName(): String = ""

    open fun findCreateTime(): String = ""

    abstract fun copyId(): Int
    abstract fun copyTenantId(): Int
    abstract fun pasteTenantId(tid: Int)
}
