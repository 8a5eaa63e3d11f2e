package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * A chat user's settings: interface language, how friend requests are verified, and do-not-disturb.
 */
data class UserSettingsData(
    @SerializedName("language") val language: String? = null,
    @SerializedName("friend_verify_type") val friendVerifyType: Int? = null,
    @SerializedName("undisturb") val undisturb: UndisturbSettings? = null
)
