package com.alrezo.tornado.model.bean.huawei

import android.location.Location
import com.alrezo.tornado.model.BaseAbsModel

/**
 * 百度地图geocoder接口返回的数据
 */
data class BaiduAdCode(
    var city: Int? = null,
    var cityName: String? = null,
    var code: Any? = null,
    var district: Int? = null,
    var districtName: String? = null,
    var id: Int? = null,
    var name: Any? = null,
    var province: Int? = null,
    var provinceName: String? = null,
    var town: Int? = null,
    var townName: String? = null,
    var latitude: Double? = null, // 纬度
    var longitude: Double? = null, // 经度
    var localStatus: Int? = null,
    var localStatusString: String? = null,
    var location: Location? = null
) : BaseAbsModel()
