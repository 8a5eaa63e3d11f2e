package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * 设置群禁言请求。
 */
data class SetGroupMuteRequest(
    @SerializedName("group_id") val groupId: String,
    @SerializedName("is_mute")  val isMute: Int
)
