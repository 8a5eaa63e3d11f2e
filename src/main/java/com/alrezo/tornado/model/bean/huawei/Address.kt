package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

// 地址解析编码
data class Address(
    var adminArea: String? = "",
    var country: String?,
    var countryCode: String?,
    var subAdminArea: String? = "",
    var subLocality: String? = "",
    var tertiaryAdminArea: String? = "",
    var adminCode: String? = null,
    var city: String? = null,
    var cityCode: String? = null
) : BaseAbsModel()
