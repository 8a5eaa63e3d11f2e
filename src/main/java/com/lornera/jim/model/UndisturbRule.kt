package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * One do-not-disturb period of a day, as "HH:mm" start and end.
 */
data class UndisturbRule(
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null
)
