package com.lornera.app.http.model.jim

import com.squareup.moshi.Json

/**@对象*/
data class JimInterceptorMentionInfo(
    /**@对象的类型*/
    @Json(name = "mention_type") val mentionType: String? = null,
    /**@对象的用户 ID*/
    @Json(name = "target_user_ids") val targetUserIds: List<String>? = null
)
