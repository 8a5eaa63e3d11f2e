package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 欧标-设备信息
 */
data class OBiaoDeviceInfo(
    @param:[Schema(required = true)] @field:[Schema(required = true)] val projectNum: String? = null ,
    /** 设备编号 */
    @param:[Schema(required = true)] @field:[Schema(required = true)] val deviceNum: String? = null,

    /** 设备名称*/
    @param:[Schema(required = true)] @field:[Schema(required = true)] val name: String? = deviceNum,
    /** 接收Topic */
    @param:[Schema(required = true, description = "tcp 没有此字段")] @field:[Schema(required = true, description = "tcp 没有此字段")] val topicUp: String? = null,
    /** 发送Topic */
    @param:[Schema(required = true, description = "tcp 没有此字段")] @field:[Schema(required = true, description = "tcp 没有此字段")] val topicDown: String? = null,
    /** 目标开度 */
    @param:[Schema(description = "目标开度")] @field:[Schema(description = "目标开度")] var openMM: Int? = null,
    /** 上限位 */
    @param:[Schema(description = "上限位（mm）")] @field:[Schema(description = "上限位（mm）")] val maxMM: Int? = null,
    /** 下限位 */
    @param:[Schema(description = "下限位（mm）")] @field:[Schema(description = "下限位（mm）")] val minMM: Int? = null,
    /**
     * 在线状态<br>
     * 0：离线<br>
     * 1：在线<br>
     * -1：未知<br>
     */
    @param:[Schema(description = "在线状态。",
        allowableValues = ["-1 未知", "0 离线", "1 在线"]
    )] @field:[Schema(description = "在线状态。",
        allowableValues = ["-1 未知", "0 离线", "1 在线"]
    )] val online: Int? = null,
    /** 最新在线时间 */
    val onlineLatestTime: String? = null,
    /** 经纬度 */
    val longitude: String? = null,
    val latitude: String? = null,
)
