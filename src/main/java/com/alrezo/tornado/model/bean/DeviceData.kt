/*
 * Immutable record of one timed numeric value for a device; open, close, lowest, highest and the
 * other nullable fields may be absent and stay null.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class DeviceData(
    val id: Int,
    val deviceId: String,
    val time: String,
    val data: Double,
    val convertData: String?,
    val handleAlert: Int,
    val jsResult: Double?,
    val byDay: String?,
    val open: Double?,
    val close: Double?,
    val lowest: Double?,
    val highest: Double?
) : BaseAbsModel()
