/*
 * Holds one rest-of-day forecast as mutable, nullable fields, so missing values stay null; the
 * start and end are raw strings, not parsed times.
 */
package com.lornera.app.http.model.api

data class RestOfDayForecast(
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
