package com.lornera.app.http.model.api.agri.sys

/**
 * 盛达施肥通道的数据模型
 */
data class ShengdaFertilizerInfo(
    val projectId: String,
    val deviceId: String,// 设备编号
    val name: String = deviceId,// 通道名称
    var online: Boolean? = false//(null:未知,true:在线,false：离线)
)
