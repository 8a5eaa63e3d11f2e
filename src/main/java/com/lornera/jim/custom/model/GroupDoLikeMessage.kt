/*
 * Signals a like in a live room and carries no payload: encode returns an empty array and decode
 * ignores its input. Its TYPE is in LIVE_TRANSIENT_TYPES, and the digest is a fixed label.
 */
package com.lornera.jim.custom.model

import com.raldazo.im.model.MessageContent

/**
 * 消息 群-点赞直播间
 */
class GroupDoLikeMessage : MessageContent() {

    init {
        mContentType = TYPE
    }

    override fun getFlags(): Int {
        return MessageFlag.NONE.value
    }

    override fun encode(): ByteArray? {
        return byteArrayOf()
    }

    override fun decode(data: ByteArray) {
    }

    override fun conversationDigest(): String {
        return "点赞了"
    }

    companion object {
        const val TYPE = "njf:grpDoLikeLiveRoom"
    }
}
