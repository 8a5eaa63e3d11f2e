package com.lornera.app.http.model.api

/**
 * 夜间预报
 */
data class OvernightForecast(
    /**云量，表示可见的云的百分比。[0, 100]*/
    var cloudCover: Double?,
    /**天气状况。参考枚举*/
    var conditionCode: String?,
    /**预报结束时间，iso8601 格式*/
    var forecastEnd: String?,
    /**预报开始时间，iso8601 格式*/
    var forecastStart: String?,
    /**相对湿度，表示空气中水蒸气的饱和度。[0, 100]*/
    var humidity: Double?,
    /**累积降水量，毫米*/
    var precipitationAmount: Double?,
    var precipitationAmountByType: PrecipitationAmountByTypeXX?,
    /**降水概率，指降雨，降雪或降雹的概率。[0, 1]*/
    var precipitationChance: Double?,
    /**降水类型。该值始终为天气、雨、雪、雨夹雪、冰雹或无。*/
    var precipitationType: String?,
    /**累积降雪量，毫米*/
    var snowfallAmount: Double?,
    /**风向，以风来的方向为准，以正北方为0度顺时针旋转360度*/
    var windDirection: Int?,
    /**风速，km/h*/
    var windSpeed: Double?
)
