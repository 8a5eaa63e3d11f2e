/*
 * Describes one device log entry for the API schema; only userId, type and time must be given, and
 * every other field defaults to null.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

import io.swagger.v3.oas.annotations.media.Schema

/**
 * The type decides which fields matter: commands for control entries (types 0 to 2), configuration
 * only for type 3, and ids only for batch types 1 and 2.
 */
@Schema(description = "日志")
data class YsiotLogger(
    @Schema(description = "操作人")
    var userId: Int,
    @Schema(description = "日志类型。控制操作请关注 `commands`，配置操作请关注 `configuration`。", allowableValues = ["0 单个控制", "1 批量关", "2 批量开", "3 修改配置", "4 事件上报"])
    var type: Int,
    @Schema(description = "控制命令")
    var commands: List<YsiotControl>? = null, // 控制指令
    @Schema(description = "修改配置信息")
    var configuration: PostYsiotConfigInfo? = null,   // 修改配置。type 为 3 有效
    var time: String,        // 控制时间
    @Schema(description = "设备的 id(s)")
    var ids: List<Int>? = null,   // 关联的设备的 id。type 为 1 2 时有效
    var allDevices: List<YsiotDeviceInfoForLog>? = null, // 全部设备数据
    var userName: String? = null,
)
