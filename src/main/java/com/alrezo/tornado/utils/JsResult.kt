/*
 * Payload of a JsCallback. jsCallback checks whether result is "fail", uses error as the exception
 * message, and otherwise returns content.
 */
package com.alrezo.tornado.utils

import java.io.Serializable

data class JsResult<T>(
    //有可能为空，所有请使用Nullable变量接受受
    val content: T,
    val result: String,
    val error: String,
    val errCode: Int,
    val date: Long,
    val extraOne: String,
    val extInfo: Map<String, Any>
) : Serializable
