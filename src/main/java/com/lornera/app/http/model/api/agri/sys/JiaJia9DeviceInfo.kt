/*
 * Carries one device's identity, message topics and last known online, valve and signal values;
 * unknown states default to -1.
 */
package com.lornera.app.http.model.api.agri.sys

import io.swagger.v3.oas.annotations.media.Schema

data class JiaJia9DeviceInfo(
    val slaveNumber: Int,
    val imei: String,
    val name: String = imei,
    val topicUp: String,
    val topicDown: String,

    @Schema(description = "在线状态。-1 未知，0 离线，1 在线。")
    val online: Int = -1,
    val onlineLatestTime: String? = null,
    @Schema(description = "阀门状态。-1 未知，0 关闭，1 开启。")
    val status: Int = -1,

    @Schema(description = "最后一次控制操作的回复信息，如果其比 lastedControl 中的 time 早，说明设备没有响应。")
    val controlOnlineLatestTime: String? = null,

    @Schema(description = "信号强度")
    val csq: String? = null,
)
