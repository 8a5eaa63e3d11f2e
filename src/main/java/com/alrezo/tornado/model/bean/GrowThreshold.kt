/*
 * Holds one threshold point: name, time and max/min/suit values, its index within a day range, a
 * colour, and its source GrowParameters.
 */
package com.alrezo.tornado.model.bean

import java.io.Serializable

/**
 * Java serialization also writes localParameters and localLeftRightPair; both GrowParameters and
 * kotlin.Pair are Serializable.
 */
open class GrowThreshold(
    private val name: String? = null,
    private val time: String? = null,
    private val maxData: Double? = null,
    private val minData: Double? = null,
    private val suitData: Double? = null,
    private val localIndexInRange: Int,
    private val localTotalDay: Int,
    var colorHex: String?,
    var localParameters: GrowParameters,
    var localLeftRightPair:Pair<Float,Float>?=null
):Serializable {
    fun getName() = name
    fun getTime() = time
    fun getMaxData() = maxData
    fun getMinData() = minData
    fun getSuitData() = suitData
    fun getLocalIndexInRange() = localIndexInRange

    fun getLocalTotalDay() = localTotalDay
}
