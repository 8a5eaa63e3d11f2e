/*
 * Carries nullable score figures and derives a display string from the total score.
 */
package com.alrezo.tornado.model.bean

import com.alrezo.tornado.model.BaseAbsModel

/**
 * scoreString compares deviceTotalScore to the two sentinels exactly; any other value, such as
 * 87.5, prints as "87.5", and null prints as "null".
 */
data class AvgScroll(
    val deviceTotalScore: Double?,
    val conYesterdayAvgscore: Double?,
    val conHistoryAvgscore: Double?,
    val deviceTotalScoreTime: String?,
    ) : BaseAbsModel() {

    // -1 means offline, -2 means rest period
    val scoreString get()  =
        when(deviceTotalScore) {
            -1.0 -> "离线"
            -2.0 -> "休整期"
            else -> deviceTotalScore.toString()
        }


}
