/*
 * Holds a single control command: the device property to set, the value to write, and an id that
 * stays null until something assigns it.
 */
package com.lornera.app.http.model.api.agri.device.ysiot

import io.swagger.v3.oas.annotations.media.Schema

@Schema(description = "单次控制")
data class YsiotControl(
    @Schema(description = "设备属性，有子属性的需要用冒号拼接子属性。例如：ChannelParam00:Valve")
    val FieldName: String,
    @Schema(description = "要设置的值，多个属性的值需要时相同的")
    val Value: Any,
    @Schema(description = "后端生成")
    var id: Int? = null
)
