package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * 设置群成员禁言请求。
 */
data class SetGrpMembersMuteRequest(
    @SerializedName("group_id")   val groupId: String,
    @SerializedName("member_ids") val memberIds: List<String>,
    @SerializedName("is_mute")    val isMute: Int
)
