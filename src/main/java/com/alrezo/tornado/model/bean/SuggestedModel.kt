/*
 * Groups six GrowThreshold values: absolute and average thresholds, each split into day-night, day
 * and night variants.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

data class SuggestedModel(

    val absoluteDayNight: GrowThreshold,
    val absoluteDay: GrowThreshold,
    val absoluteNight: GrowThreshold,
    val averageDayNight: GrowThreshold,
    val averageDay: GrowThreshold,
    val averageNight: GrowThreshold

) : BaseAbsModel()
