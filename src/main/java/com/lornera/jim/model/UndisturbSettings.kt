/*
 * Gson-mapped undisturb payload; Kotlin callers may omit timezone and rules, leaving both null.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class UndisturbSettings(
    @SerializedName("switch") val switch: Boolean,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("rules") val rules: List<UndisturbRule>? = null
)
