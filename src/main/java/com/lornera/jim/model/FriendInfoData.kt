/*
 * Gson maps the friendship flag and display name, and absent keys keep the defaults false and null
 * because every parameter has a default.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class FriendInfoData(
    @SerializedName("is_friend") val isFriend: Boolean = false,
    @SerializedName("display_name") val displayName: String? = null,
)
