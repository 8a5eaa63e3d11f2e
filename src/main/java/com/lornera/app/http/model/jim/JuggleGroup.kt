package com.lornera.app.http.model.jim

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

/**群信息*/
data class JuggleGroup(
    /**群ID*/
    @SerializedName("group_id")
    @Json(name = "group_id") val groupId: String? = null,
    /**群名称*/
    @SerializedName("group_name")
    @Json(name = "group_name") val groupName: String? = null,
    /**群头像*/
    @SerializedName("group_portrait")
    @Json(name = "group_portrait") val groupPortrait: String? = null,
    /**群成员总数*/
    @SerializedName("member_count")
    @Json(name = "member_count") val memberCount: Int? = null
)
