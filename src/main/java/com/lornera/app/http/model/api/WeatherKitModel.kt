/*
 * Bundles current, daily and hourly weather with an address; each field is mutable and nullable.
 */
package com.lornera.app.http.model.api

data class WeatherKitModel(
    var currentWeather: CurrentWeather?,
    var forecastDaily: ForecastDaily?,
    var forecastHourly: ForecastHourly?,
    var huaweiAddress: Address?
)
