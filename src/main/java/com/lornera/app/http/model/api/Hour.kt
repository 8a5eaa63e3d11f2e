/*
 * Holds one hour of forecast readings, such as temperature, precipitation, wind, pressure and UV
 * index, as a plain data holder with no logic of its own.
 */
package com.lornera.app.http.model.api

/**
 * Every property is a nullable var, so readers must null-check each value; the generated equals,
 * hashCode and copy cover all of them.
 */
data class Hour(
    var cloudCover: Double?,
    var conditionCode: String?,
    var daylight: Boolean?,
    var forecastStart: String?,
    var humidity: Double?,
    var precipitationAmount: Double?,
    var precipitationChance: Double?,
    var precipitationIntensity: Double?,
    var precipitationType: String?,
    var pressure: Double?,
    var pressureTrend: String?,
    var snowfallAmount: Double?,
    var snowfallIntensity: Double?,
    var temperature: Double?,
    var temperatureApparent: Double?,
    var temperatureDewPoint: Double?,
    var uvIndex: Int?,
    var visibility: Double?,
    var windDirection: Int?,
    var windGust: Double?,
    var windSpeed: Double?
)
