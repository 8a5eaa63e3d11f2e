/*
 * Groups weather readings into one mutable data model derived from BaseAbsModel, where every
 * reading except updatetime sits beside a String field with the same name plus a Name suffix.
 */
package com.alrezo.tornado.model.bean.huawei

import com.alrezo.tornado.model.BaseAbsModel

/**
 * All 33 constructor parameters are nullable vars without defaults, so every caller passes each
 * value explicitly, null included, and any field can be changed later.
 */
data class HwWeather(
    var cloudcover: Int?,
    var cloudcoverName: String?,
    var cnweatherid: String?,
    var cnweatheridName: String?,
    var feeltemperatureshade: Int?,
    var feeltemperatureshadeName: String?,
    var humidity: Int?,
    var humidityName: String?,
    var pressure: Int?,
    var pressureName: String?,
    var pressuretendency: String?,
    var pressuretendencyName: String?,
    var realfeel: Int?,
    var realfeelName: String?,
    var temperature: Int?,
    var temperatureName: String?,
    var updatetime: String?,
    var uvindex: Int?,
    var uvindexName: String?,
    var visibility: Int?,
    var visibilityName: String?,
    var winddir: String?,
    var winddirName: String?,
    var windgustdir: String?,
    var windgustdirName: String?,
    var windgustlevel: Int?,
    var windgustlevelName: String?,
    var windgustspeed: Int?,
    var windgustspeedName: String?,
    var windlevel: Int?,
    var windlevelName: String?,
    var windspeed: Int?,
    var windspeedName: String?
) :
    BaseAbsModel()
