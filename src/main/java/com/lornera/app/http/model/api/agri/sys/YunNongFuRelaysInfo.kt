/*
 * Holds one relay record as a mutable data class that Moshi converts to and from JSON and that
 * OpenAPI schema annotations describe, keeping its state, pressure, opening and timing values as
 * plain numbers.
 */
package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.JsonClass

import io.swagger.v3.oas.annotations.media.Schema

/**
 * When the JSON leaves them out, the generated adapter fills open_percentage (100),
 * close_percentage (0), online (1) and relays_state_copy from their Kotlin defaults;
 * relays_state_copy then takes relays_state's value, so a relays_state of 2 gives 2. If any other
 * field is missing, decoding fails.
 */
@JsonClass(generateAdapter = true)
@Schema
data class YunNongFuRelaysInfo(
    @Schema(description = "用于判断是否同一个闸阀") var relays_id: Int,
    var farm_id: Int,
    var relays_name: String,
    var relays_order: Int,
    @Schema(description = "4 门闸阀")
    var relays_type: Int,
    var ins_flow_id:Int,
    var rtu_id: Int,
    var rtu_gateway: Int,
    var channel_id: Int,
    var farmland_id: Int,
    var open_order: Int,
    @Schema(description = "设计开度")
    var open_percentage: Int = 100,
    @Schema(description = "设计关度")
    var close_percentage: Int = 0,
    var close_order: Int,
    var pressure_range: Int,
    var design_pressure: Int,
    var overload_pressure: Int,
    var relays_pressure: Int, //  当前压力
    @Schema(description = "设备电量，百分比")
    var relays_voltage: Int,
    var start_time: Long,
    var end_time: Long,
    var relays_output: Int,
    var last_irrigation: Int,
    @Schema(description = "继电器状态 1 关闭 2 开启")
    var relays_state: Int,
    @Schema(description = "继电器状态 1 关闭 2 开启 3 异常")
    var relays_state_copy: Int = relays_state,
    @Schema(description = "继电器上一次非异常状态")
    var relays_last_state: Int,
    var formula: String,
    @Schema(description = "实际开度")
    var gather_open_percentage: Int,
    @Schema(description = "容错值，（容许误差）")
    var error_range: Int,
    var water_depth: Int,
    var total_flow: Int,
    @Schema(description = "控制状态",allowableValues = ["0 控制已结束", "1 未结束"])
    var control_state: Int, //控制状态
    @Schema(description = "在线状态",allowableValues = ["0 离线、1 在线"])
    var online: Int = 1,  //0离线 1在线

    )
