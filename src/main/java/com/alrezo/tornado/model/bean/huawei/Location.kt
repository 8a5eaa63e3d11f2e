package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel
import java.io.Serializable

/**
 * 华为地理位置搜索
 */
data class Location(
    var lat: Double,
    var lng: Double,
    var radius: Double = 0.0
): BaseAbsModel(), Serializable
