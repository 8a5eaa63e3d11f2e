package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * @param valid 是否有效
 * @param createtime 创建时间
 * @param deviceId 设备ID
 * @param date 数据日期
 *
 * @param dayAvg 当日平均值
 */
data class DeviceDataAnalyze(
    val id: Int?,
    val valid: Int?,
    val createtime: String?,
    val deviceId: String?,
    val date: String?,

    val dayAvg: Double?,
    val dayMax: Double?,
    val dayMin: Double?,
    val monthAvg: Double?,
    val monthMax: Double?,
    val monthMin: Double?,
    val yearAvg: Double?,
    val yearMax: Double?,
    val yearMin: Double?,
    val historyAvg: Double?,
    val historyMax: Double?,
    val historyMin: Double?
) : BaseAbsModel()
