package com.lornera.android.nongapi.helper

import java.io.Serializable

/**
 *
 * @property content T 返回的内容
 * @property result String 返回的状态
 * @property error String 可能返回的字符串
 * @property errCode Int 可能具有的int状态
 * @property date Long
 * @property extraOne String
 * @property extInfo Map<String, Any>
 * @constructor
 */
data class JsResult<T : Any?>(
    val content: T,
    val result: String,
    val error: String,
    val errCode: Int,
    val date: Long,
    val extraOne: String,
    val extInfo: Map<String, Any>
) : Serializable
