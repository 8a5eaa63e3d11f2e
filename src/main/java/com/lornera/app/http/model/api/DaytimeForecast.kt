/*
 * Holds weather values for one daytime forecast span bounded by start and end strings; every field
 * is nullable and mutable, so any may be absent.
 */
package com.lornera.app.http.model.api

data class DaytimeForecast(
    var cloudCover: Double?,
    var conditionCode: String?,
    var forecastEnd: String?,
    var forecastStart: String?,
    var humidity: Double?,
    var precipitationAmount: Double?,
    var precipitationAmountByType: PrecipitationAmountByTypeXX?,
    var precipitationChance: Double?,
    var precipitationType: String?,
    var snowfallAmount: Double?,
    var windDirection: Int?,
    var windSpeed: Double?
)
