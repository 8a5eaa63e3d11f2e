package com.alrezo.tornado.utils

import android.util.Base64
import java.nio.charset.StandardCharsets

object Base64Util {
    /**
     * Base64 解码，先按 URL 安全、无填充、不换行的格式解码，失败时按默认格式重试
     *
     * @param inputData 待解码的字符串
     * @return 返回解码后的字符串
     */
    @JvmStatic
    fun decodeData(inputData: String): String {
        return try {
            // URL-safe flags accept '-' and '_' instead of '+' and '/'; input these reject falls
            // back to the default alphabet below.
            val decodeValue = Base64.decode(inputData.toByteArray(StandardCharsets.UTF_8), Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
            String(decodeValue, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure here is not caught and propagates to the caller.
            val decodeValue = Base64.decode(inputData.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)
            String(decodeValue, StandardCharsets.UTF_8)
        }
    }

    /**
     * Base64 编码，无填充、不换行
     * @param inputData 待编码的字符串
     * @return 返回编码后的字符串
     */
    @JvmStatic
    fun encodeData(inputData: String): String {
        // Uses the standard alphabet without padding, so output may contain '+' and '/' even
        // though decodeData tries URL-safe first.
        val encodeValue = Base64.encode(inputData.toByteArray(StandardCharsets.UTF_8), Base64.NO_PADDING or Base64.NO_WRAP)
        return String(encodeValue, StandardCharsets.UTF_8)
    }

}

/**
 * Same as [Base64Util.encodeData].
 */
fun encodeBase64(inputData: String): String = Base64Util.encodeData(inputData)

/** This Base64 text decoded to a UTF-8 string (as [Base64Util.decodeData]). */
fun String.decodeBase64(): String = Base64Util.decodeData(this)
