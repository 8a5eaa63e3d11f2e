/*
 * Holds a group owner's id and optional nickname and avatar, mapped by Gson from snake_case keys.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class GroupOwnerData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("avatar") val avatar: String?
)
