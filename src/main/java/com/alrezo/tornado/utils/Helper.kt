/*
 * Parses a JSON string into JsCallback with the shared gson, using an anonymous TypeToken so the
 * generic type survives erasure. jsCallback returns payload.content inside a Result and fails when
 * payload.result is "fail".
 */
package com.alrezo.tornado.utils

import com.google.gson.reflect.TypeToken
import com.lornera.android.nongapi.helper.gson

inline fun <reified R> String.jsCallback(): Result<R> {
    return runCatching {
        val type = object : TypeToken<JsCallback<R>>() {}.type
        return@runCatching gson.fromJson<JsCallback<R>>(this, type).run {
            if (payload.result == "fail") {
                // The error text becomes the exception message of the failed Result.
                throw Exception(payload.error)
            }
            payload.content
        }
    }
}

inline fun <reified T> String.toJsCallback(): JsCallback<T> {
    val type = object : TypeToken<JsCallback<T>>() {}.type
    return gson.fromJson(this, type)
}
