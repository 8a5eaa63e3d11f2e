/*
 * Holds one device record as a read-only data class extending BaseAbsModel; the cameras list
 * reuses this same type, so entries can nest to any depth.
 */
package com.alrezo.tornado.model.bean.DingchuangDetail

import com.alrezo.tornado.model.BaseAbsModel

/**
 * Only the Int fields and cameras accept null; every String field must be non-null.
 */
data class Ys7DeviceModel(
    val id:Int,
    val createtime:String,
    val valid:Int?,
    val userID:Int?,
    val deviceSerial:String,
    val validateCode:String,
    val deviceName:String,
    val model:String,
    val status:Int?,
    val defence:Int?,
    val isEncrypt:Int?,
    val alarmSoundMode:Int?,
    val offlineNotify:Int?,
    val category:String,
    val netType:String,
    val cameras:List<Ys7DeviceModel>?
): BaseAbsModel()
