package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * A chat user's settings: interface language and do-not-disturb.
 */
data class UserSettingsData(
    @SerializedName("language") val language: String? = null,
    @SerializedName("undisturb") val undisturb: UndisturbSettings? = null
)
