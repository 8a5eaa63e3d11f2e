/*
 * Keeps per-message local state as a JSON string in localAttribute and marks the live-room
 * interaction message types. Each read of localAttr decodes a new object, so a change only lasts
 * once it is written back.
 */
package com.lornera.jim.custom.model

import com.raldazo.im.model.Message
import org.json.JSONObject

private fun LocalAttribute.encode(): String? {
    return JSONObject().apply {
        put("read", read)
        errorCode?.let { put("errorCode", it) }
    }.toString()
}

/**
 * Gives null for text that is not a JSON object; a missing read becomes 0, and errorCode stays
 * null unless the key is present and not JSON null.
 */
private fun String.decodeLocalAttribute(): LocalAttribute? {
    return runCatching {
        val json = JSONObject(this)
        LocalAttribute(
            read = json.optInt("read"),
            errorCode = if (json.has("errorCode") && !json.isNull("errorCode")) {
                json.optInt("errorCode")
            } else null
        )
    }.getOrNull()
}

/**
 * 消息的本地扩展属性
 */
var Message.localAttr: LocalAttribute?
    get() = localAttribute?.decodeLocalAttribute()
    set(value) {
        localAttribute = value?.encode()
    }

/**
 * Reads the stored value or a new default, lets action change it, stores it back and returns it,
 * so the change survives the next read of localAttr.
 */
fun Message.saveLocalAttr(action: (LocalAttribute) -> Unit): LocalAttribute {
    val value = localAttr ?: LocalAttribute()
    action(value)
    localAttr = value
    return value
}


/**
 * 是否为直播间临时交互消息
 */
val Message.isLiveTransientMessage: Boolean
    get() = LIVE_TRANSIENT_TYPES.contains(getContentType() ?: "")

/**
 * 直播间临时交互消息的类型
 */
val LIVE_TRANSIENT_TYPES = setOf(
    GroupDoEnterMessage.TYPE,
    GroupDoLikeMessage.TYPE,
    GroupDoSharedMessage.TYPE,
    GroupDoFollowMessage.TYPE,
)
