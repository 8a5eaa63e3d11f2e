package com.lornera.app.http.model.api.agri.sys

/**
 * 直播地址
 */
data class Ys7LiveAddress(
    var id: String? = null,
    // 直播地址
    var url: String? = null,
    // 地址过期时间
    var expireTime: String? = null,
)
