package com.lornera.app.http.model.api

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 天气样式
 */
data class WeatherStyle(

    @Schema(description = "十六进制 RGB 颜色值，用于简要天气信息的渐变背景，如果底层还有背景，可以整体上加 0.3 的半透明。")
    val colors: List<String>? = null,

    @Schema(description = "天气云层图片")
    val bg: String? = null

)
