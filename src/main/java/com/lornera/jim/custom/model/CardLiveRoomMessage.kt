/*
 * Defines a chat message payload for a card made of a cover, a name, an id and a location, carried
 * as a UTF-8 JSON object. encode writes only the non-null fields, and decode reads the same four
 * names back. Any field that is absent returns as 0 or an empty string rather than null.
 */
package com.lornera.jim.custom.model

import android.text.TextUtils
import com.raldazo.im.model.MessageContent
import java.nio.charset.StandardCharsets
import org.json.JSONObject

/**
 * 直播间卡片消息
 */
class CardLiveRoomMessage : MessageContent() {

    companion object {
        const val TYPE = "njf:cardLiveRoom"
    }

    var dingChuangCover: String? = null
    var dingChuangName: String? = null
    var dingChuangId: Int? = null
    var dingChuangLocation: String? = null

    init {
        // Sets the inherited content type to TYPE for every instance.
        mContentType = TYPE
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        dingChuangCover?.let {
            jsonObj.put("dingChuangCover", it)
        }
        dingChuangName?.let {
            jsonObj.put("dingChuangName", it)
        }
        dingChuangId?.let {
            jsonObj.put("dingChuangId", it)
        }
        dingChuangLocation?.let {
            jsonObj.put("dingChuangLocation", it)
        }
        return jsonObj.toString().toByteArray(StandardCharsets.UTF_8)
    }

    override fun decode(data: ByteArray) {
        val json = String(data, StandardCharsets.UTF_8)
        if (TextUtils.isEmpty(json)) {
            return
        }
        try {
            // Malformed JSON throws here and is swallowed, leaving all four fields unchanged. An
            // empty payload returns earlier with the same result.
            val jsonObj = JSONObject(json)
            dingChuangCover = jsonObj.optString("dingChuangCover")
            dingChuangName = jsonObj.optString("dingChuangName")
            dingChuangId = jsonObj.optInt("dingChuangId")
            dingChuangLocation = jsonObj.optString("dingChuangLocation")
        } catch (e: Throwable) {
            // 忽略解析异常
        }
    }

    override fun conversationDigest(): String {
        return "[智慧窗]"
    }
}
