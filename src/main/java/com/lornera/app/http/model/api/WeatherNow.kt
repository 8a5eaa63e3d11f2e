package com.lornera.app.http.model.api

import io.swagger.v3.oas.annotations.media.Schema

/**
 * 实况天气
 */
data class WeatherNow(

    @Schema(description = "云量，百分比数值。可能为空")
    var cloud: String? = null,

    @Schema(description = "露点温度。可能为空")
    var dew: String? = null,

    @Schema(description = "体感温度，默认单位：摄氏度")
    var feelsLike: String? = null,

    @Schema(description = "相对湿度，百分比数值")
    var humidity: String? = null,

    @Schema(description = "天气状况的[图标代码](https://dev.qweather.com/docs/resource/icons/)，另请参考[天气图标项目](https://icons.qweather.com/)")
    var icon: String? = null,

    @Schema(description = "数据观测时间")
    var obsTime: String? = null,

    @Schema(description = "过去1小时降水量，默认单位：毫米")
    var precip: String? = null,

    @Schema(description = "大气压强，默认单位：百帕")
    var pressure: String? = null,

    @Schema(description = "温度，默认单位：摄氏度")
    var temp: String? = null,

    @Schema(description = "天气状况的文字描述，包括阴晴雨雪等天气状态的描述")
    var text: String? = null,

    @Schema(description = "能见度，默认单位：公里")
    var vis: String? = null,

    @Schema(description = "风向360角度")
    var wind360: String? = null,

    @Schema(description = "[风向](https://dev.qweather.com/docs/resource/wind-info/#wind-direction)")
    var windDir: String? = null,

    @Schema(description = "[风力等级](https://dev.qweather.com/docs/resource/wind-info/#wind-scale)")
    var windScale: String? = null,

    @Schema(description = "[风速](https://dev.qweather.com/docs/resource/wind-info/#wind-speed)，公里/小时")
    var windSpeed: String? = null,

    //风力等级
    var windLevel: String? = null
)
