package com.lornera.app.http.model.api

import io.swagger.v3.oas.annotations.media.Schema

/**
 * @property rank 地区评分
 * @property tz 地区/城市所在时区
 * @property utcOffset 地区/城市目前与UTC时间偏移的小时数，参考[详细说明](https://dev.qweather.com/docs/resource/glossary/#utc-offset)
 * @property isDst 地区/城市是否当前处于夏令时。1 表示当前处于夏令时，0 表示当前不是夏令时。
 * @property type 地区/城市的属性
 * @property country 地区/城市所属国家名称
 * @property adm1 地区/城市所属一级行政区域
 * @property adm2 地区/城市的上级行政区划名称
 */
data class WeatherLocation(
    @Schema(description = "地区/城市所属一级行政区域")
    var adm1: String? = null,
    @Schema(description = "地区/城市的上级行政区划名称")
    var adm2: String? = null,
    @Schema(description = "地区/城市所属国家名称")
    var country: String? = null,
    @Schema(description = "地区/城市ID")
    var id: String? = null,
    @Schema(description = "地区/城市是否当前处于夏令时。1 表示当前处于夏令时，0 表示当前不是夏令时。")
    var isDst: String? = null,
    @Schema(description = "地区/城市纬度")
    var lat: String? = null,
    @Schema(description = "地区/城市经度")
    var lon: String? = null,
    @Schema(description = "地区/城市名称")
    var name: String? = null,
    @Schema(description = "[地区评分](https://dev.qweather.com/docs/resource/glossary/#rank)")
    var rank: String? = null,
    @Schema(description = "地区/城市的属性")
    var type: String? = null,
    @Schema(description = "地区/城市所在时区")
    var tz: String? = null,
    @Schema(description = "地区/城市目前与UTC时间偏移的小时数，参考[详细说明](https://dev.qweather.com/docs/resource/glossary/#utc-offset)")
    var utcOffset: String? = null
)
