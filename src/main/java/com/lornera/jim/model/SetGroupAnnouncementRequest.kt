package com.lornera.jim.model

import com.google.gson.annotations.SerializedName

/**
 * 设置群公告请求。
 */
data class SetGroupAnnouncementRequest(
    @SerializedName("group_id") val groupId: String,
    /** 公告内容 */
    @SerializedName("content")  val content: String
)
