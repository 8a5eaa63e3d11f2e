package com.lornera.app.http.model.jim

import com.squareup.moshi.Json

/**消息回调信息*/
data class JimCallbackMessageData(
    /**发送者平台*/
    val platform: String? = null,
    /**发送者ID*/
    val sender: String? = null,
    /**发送者头像*/
    val senderPortrait: String? = null,
    /**发送者昵称*/
    val senderName: String? = null,
    /**接收对象ID*/
    val receiver: String? = null,
    /**会话类型：单聊、群聊*/
    @Json(name = "conver_type") val converType: Int? = null,
    /**聊天类型*/
    @Json(name = "channel_type") val channelType: Int? = null,
    /**消息类型（文本，图片，文件，视频，语音，位置）*/
    @Json(name = "msg_type") val msgType: String? = null,
    /**消息内容*/
    @Json(name = "msg_content") val msgContent: String? = null,
    /**消息服务确认ID*/
    @Json(name = "msg_id") val msgId: String? = null,
    /**消息产生时间*/
    @Json(name = "msg_time") val msgTime: Long? = null,
    /**这个消息里 @ 的群成员*/
    @Json(name = "mention_info") val mentionInfo: JimInterceptorMentionInfo? = null
)
