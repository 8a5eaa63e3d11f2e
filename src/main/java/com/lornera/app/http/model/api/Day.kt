/*
 * Holds one day's forecast values as a plain data model, with nested objects for the daytime,
 * overnight and rest-of-day periods and for precipitation by type.
 */
package com.lornera.app.http.model.api

/**
 * All 27 constructor properties are nullable vars without defaults, so every construction passes
 * each value explicitly (null allowed); times stay unparsed strings, and the generated equals,
 * hashCode and copy cover all properties.
 */
data class Day(
    var conditionCode: String?,
    var daytimeForecast: DaytimeForecast?,
    var forecastEnd: String?,
    var forecastStart: String?,
    var maxUvIndex: Int?,
    var moonPhase: String?,
    var moonrise: String?,
    var moonset: String?,
    var overnightForecast: OvernightForecast?,
    var precipitationAmount: Double?,
    var precipitationAmountByType: PrecipitationAmountByTypeXX?,
    var precipitationChance: Double?,
    var precipitationType: String?,
    var restOfDayForecast: RestOfDayForecast?,
    var snowfallAmount: Double?,
    var solarMidnight: String?,
    var solarNoon: String?,
    var sunrise: String?,
    var sunriseAstronomical: String?,
    var sunriseCivil: String?,
    var sunriseNautical: String?,
    var sunset: String?,
    var sunsetAstronomical: String?,
    var sunsetCivil: String?,
    var sunsetNautical: String?,
    var temperatureMax: Double?,
    var temperatureMin: Double?
)
