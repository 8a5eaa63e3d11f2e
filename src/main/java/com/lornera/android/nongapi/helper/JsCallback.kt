package com.lornera.android.nongapi.helper

import java.io.Serializable

/**
 * js 回调传回来的部分
 * @property func String
 * @property payload [JsResult]<T>
 * @constructor
 */
data class JsCallback<T : Any?>(
    val func: String,
    val payload: JsResult<T>
) : Serializable
