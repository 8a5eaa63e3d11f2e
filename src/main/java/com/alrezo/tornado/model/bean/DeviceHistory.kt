/*
 * Carries one device's data history together with its grow parameters and threshold lists.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Only threshold and localThreshold are var, so they can be reassigned after construction, while
 * every other field stays fixed.
 */
data class DeviceHistory (
    val stDevice: AreaDevice?,
    val history: List<DeviceData>?,
    val byDay: String?,
    val byMonth: String?,
    val parameters: List<GrowParameters>?,
    var threshold: List<GrowThreshold>?,
    var localThreshold: List<GrowThreshold>?,
) : BaseAbsModel()
