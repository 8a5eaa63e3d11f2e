/*
 * Groups optional weather extras: a link, a style, a location and a list of simplified warnings.
 * Each field defaults to null and carries a Swagger schema description.
 */
package com.lornera.app.http.model.api

import io.swagger.v3.oas.annotations.media.Schema

data class WeatherExt(
    @Schema(description = "该地区的天气预报网页链接")
    val fxLink: String? = null,
    @Schema(description = "前端简要样式")
    val weatherStyle: WeatherStyle? = null,
    @Schema(description = "地区/城市信息")
    val location: WeatherLocation? = null,
    @Schema(description = "简易版天气灾害预警")
    val warningSimple: List<WarningSimple>? = null
)
