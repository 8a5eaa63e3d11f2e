package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * 设置群内展示名请求。
 */
data class SetGroupDisplayNameRequest(
    @SerializedName("group_id")         val groupId: String,
    @SerializedName("grp_display_name") val grpDisplayName: String
)
