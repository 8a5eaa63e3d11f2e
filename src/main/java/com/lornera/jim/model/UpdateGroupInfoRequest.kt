package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * 修改群信息请求体。
 */
data class UpdateGroupInfoRequest(
    @SerializedName("group_id")       val groupId: String,
    @SerializedName("group_name")     val groupName: String,
    @SerializedName("group_portrait") val groupPortrait: String? = null
)
