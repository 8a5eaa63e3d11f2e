package com.lornera.app.http.model.api.agri.device.ysiot

/**
 * @Title: 描述：宇肽云Sim卡数据类
 */

data class YsiotSimData(
    val iccid: String? = null,
    val total_gprs: Double? = null,
    val use_gprs:Double? = null,
    val operator: String? = null,
    val status: String? = null,
    val description: String? = null,
    val due_date: String? = null,
    val flag: String? = null
)
