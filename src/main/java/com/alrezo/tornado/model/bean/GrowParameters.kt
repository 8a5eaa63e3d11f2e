/*
 * Holds one growth-parameter entry: min, max and suitable values, split into day and night ranges,
 * plus a time window, repeat settings and alert flags. Every property except localTotal is
 * nullable, so readers must handle missing values.
 */
package com.alrezo.tornado.model.bean

import java.io.Serializable

/**
 * All properties are var and the class is open, so any holder can change fields after
 * construction; Serializable lets it be written out whole.
 */
open class GrowParameters(
    var area: String?,
    var average: Double?,
    var concentrator: String?,
    var createtime: String?,
    var dayMax: Double?,
    var dayMin: Double?,
    var daySuit: Double?,
    var deviceId: String?,
    var endTime: String?,
    var colorHex: String?,
    var growthEndtime: String?,
    var growthName: String?,
    var growthStartime: String?,
    var id: Int?,
    var influenceDegree: Int?,
    var isAlerting: Int?,
    var isTillagePeriod: Int?,
    var loopRepeat: String?,
    var loopRepeatType: Int?,
    var maxValue: Double?,
    var minValue: Double?,
    var nightMax: Double?,
    var nightMin: Double?,
    var nightSuit: Double?,
    var startTime: String?,
    var suitValue: Double?,
    var valid: Int?,
    var valueType: Int?,
    var localTotal: Int,
    var localVerticalIndexInWeek: Int?,
    var localInfluenceDegreeName: Int?,
    var localYellow: Boolean?,
    var localRed: Boolean?,
    var localGreen: Boolean?
) :
    Serializable
