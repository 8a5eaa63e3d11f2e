package com.lornera.app.http.model.api.agri.sys

import com.squareup.moshi.JsonClass

import io.swagger.v3.oas.annotations.media.Schema

// 云农服的 moreInfo 信息。
@JsonClass(generateAdapter = true)
@Schema
data class YunNongFuMoreInfo(
    @Schema(description = "设备名称，优先显示，如果此值为空，则用 relays_name")
    var name: String? = null,
    @Schema(description = "imei")
    val imei: String? = null,
    @Schema(description = "经度，wgs84 坐标系")
    var longitude: String? = null,
    @Schema(description = "纬度，wgs84 坐标系")
    var latitude: String? = null,
    @Schema(description = "地址信息")
    var address: String? = null,
    @Schema(description = "地址的静态地图图片，**生成静态图后前端应该给予展示**")
    var addressImageUrl: String? = null,
    @Schema(description = "设计开度", allowableValues = ["1~100"], defaultValue = "100")
    var openPercentage: Int = 100,
    @Schema(description = "设计关度", allowableValues = ["0~99"], defaultValue = "0")
    var closePercentage: Int = 0,
    @Schema(description = "在线状态", allowableValues = ["0 离线、1 在线"])
    var online: Int = 1,
    @Schema(description = "容错值（容许误差）", allowableValues = ["0~100"], defaultValue = "3")
    val errorRange: Int = 3,

    @Schema(description = "sse 推送的时候使用，列表中不要依赖此字段")
    var relays_id: Int? = null,
)
