/*
 * Gson model for one user record, with nullable profile fields and a nested UserSettingsData.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * A JSON reply without is_friend still gives isFriend false, because false is also the JVM
 * default.
 */
data class UserInfoData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("is_friend") val isFriend: Boolean = false,
    @SerializedName("settings") val settings: UserSettingsData?
)
