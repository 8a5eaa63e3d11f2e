/*
 * Maps weather background keys to WeatherStyle values, each built from a list of hex color strings
 * and an image link string. Daytime keys name five conditions (sun, cloudy, rain, snow, haze) and
 * hold three colors each. Each has a night counterpart, formed by appending "-dark", that holds
 * two colors. The table is private to this file, so any lookup happens inside it.
 */
package com.lornera.app.http.model.api

/**
 * Lookups must use the exact key; Map.get returns null for any other key, including a condition
 * that has no entry. Both sun entries pass an empty string as the image link.
 */
private val weatherBgStyle = mapOf(
    "city-weather-sun" to
            WeatherStyle(
                listOf("0xFFDCE3FB", "0xFFE9F0FF", "0xFFFEE5CA"), ""
            ),
    "city-weather-cloudy" to
            WeatherStyle(
                listOf("0xFFD0DAE8", "0xFFCCD4DF", "0xFFA5B3C5"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/cloudy--day.png"
            ),
    "city-weather-rain" to
            WeatherStyle(
                listOf("0xFFDBEBFF", "0xFFDDE5F4", "0xFFBECDDD"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/rain--day.png"
            ),
    "city-weather-snow" to
            WeatherStyle(
                listOf("0xFFD2F0FD", "0xFFE6F8FE", "0xFFD6EDED"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/snow--day.png"
            ),
    "city-weather-haze" to
            WeatherStyle(
                listOf("0xFFD9D7DC", "0xFFDED9D7", "0xFFB29C82"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/haze--day.png"
            ),

    // 夜间样式
    "city-weather-sun-dark" to
            WeatherStyle(
                listOf("0xFF2A427F", "0xFF1B2751"), ""
            ),
    "city-weather-cloudy-dark" to
            WeatherStyle(
                listOf("0xFF8089A5", "0xFF424C66"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/cloudy--night.png"
            ),
    "city-weather-rain-dark" to
            WeatherStyle(
                listOf("0xFF2C4A77", "0xFF1F3B59"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/rain--night.png"
            ),
    "city-weather-snow-dark" to
            WeatherStyle(
                listOf("0xFF18779E", "0xFF0D3F54"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/snow--night.png"
            ),
    "city-weather-haze-dark" to
            WeatherStyle(
                listOf("0xFF8F8D52", "0xFF2B333C"),
                "https://a.hecdn.net/sites/ws/3.5.3/images/city-weather/haze--night.png"
            )
)
