/*
 * Maps a target user's JSON, with a required user_id plus an optional nickname and avatar.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class FriendTargetUserData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("avatar") val avatar: String?,
)
