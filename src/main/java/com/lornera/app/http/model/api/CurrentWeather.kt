package com.lornera.app.http.model.api

/**
 * 实时天气数据。
 */
data class CurrentWeather(
    // 数据更新时间（本地时区）
    var asOf: String?,
    // 云量	0-1
    var cloudCover: Double?,
    // 高积层云	0-1
    var cloudCoverHighAltPct: Double?,
    // 低积层云	0-1
    var cloudCoverLowAltPct: Double?,
    // 中积层云	0-1
    var cloudCoverMidAltPct: Double?,
    // 天气现象（英文），rain（雨）、snow（雪）
    var conditionCode: String?,
    // 天气现象（中文）， 小雨、中雪
    var conditionCodeCN: String?,
    // 时间是否为白天	true(白天), false(夜晚)
    var daylight: Boolean?,
    // 相对湿度 0-1
    var humidity: Double?,
    var metadata: Metadata?,
    // 城市名
    var name: String?,
    // 降水强度 	mm/h
    var precipitationIntensity: Double?,
    // 气压	Pa
    var pressure: Double?,
    // 气压变化	Decrease:下降; Increase:上升; Steady:稳定
    var pressureTrend: String?,
    // 气压变化（中文）
    var pressureTrendCN: String?,
    // 温度（单位：℃）
    var temperature: Double?,
    // 体感温度（单位：℃）
    var temperatureApparent: Double?,
    // 露点（单位：℃）
    var temperatureDewPoint: Double?,
    // uv等级 	0-10
    var uvIndex: Int?,
    // 能见度	   km
    var visibility: Double?,
    // 风向	0-360
    var windDirection: Int?,
    // 风向（中文）	北风、东北偏北、东北...
    var windDirectionCN: String?,
    // 阵风/最大风速	km/h
    var windGust: Double?,
    // 风速	km/h
    var windSpeed: Double?
)
