package com.lornera.app.http.model.api.agri.device.ysiot

/**
 * 描述：宇肽云反馈
 *
 */
data class YsiotResultModel<T>(
    val Code: Int? = null,
    val Message: String? = null,
    val Success: Boolean? = null,
    val Data: T? = null
)
