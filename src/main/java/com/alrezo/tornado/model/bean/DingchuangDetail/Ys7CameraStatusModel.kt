/*
 * Holds one camera's status readings as read-only values, with data-class equality and copy; both
 * disk states are plain strings.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.alrezo.tornado.model.BaseAbsModel

data class Ys7CameraStatusModel(
    val privacyStatus: Int,
    val pirStatus: Int,
    val alarmSoundMode: Int,
    val battryStatus: Int,
    val lockSignal: Int,
    val diskNum: Int,
    val diskState: String,
    val cloudType: Int,
    val cloudStatus: Int,
    val nvrDiskNum: Int,
    val nvrDiskState: String
) : BaseAbsModel()
