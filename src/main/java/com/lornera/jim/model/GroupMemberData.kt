/*
 * Holds one group member read from JSON through Gson's snake_case keys; userId is the only field
 * declared non-nullable.
 */
package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

data class GroupMemberData(
    @SerializedName("user_id") val userId: String,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("member_type") val memberType: Int?,
    @SerializedName("role") val role: Int?,
    @SerializedName("is_mute") val isMute: Int? = null
)
