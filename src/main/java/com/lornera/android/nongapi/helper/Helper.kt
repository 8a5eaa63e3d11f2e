/*
 * Turns a JSON string from a JS callback into JsCallback objects through the shared Gson;
 * jsCallback returns a Result holding the payload content, and a "fail" result becomes a failed
 * Result.
 */
package com.lornera.android.nongapi.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson = Gson()

/**
 * 用于解析结果，返回Result，这种方式，方便一些
 */
inline fun <reified R> String.jsCallback() =
    runCatching {
        // The typed parse runs first; if it throws, the string is parsed again with untyped
        // content, so a "fail" reply still reports its content as the error.
        runCatching {
            gson.fromJson<JsCallback<R>>(
                this,
                object : TypeToken<JsCallback<R>>() {}.type
            )
        }.also {
            //失败，是因为，没有payload部分，这部分到底 payload 可以为空//todo
            if (it.isFailure) {
                runCatching { gson.fromJson<JsCallback<Any>>(this, object : TypeToken<JsCallback<Any>>() {}.type) }
                    .takeIf { it.isSuccess }
                    ?.getOrThrow()
                    ?.takeIf { it.payload.result == "fail" }
                    ?.let {
                        throw Exception(
                            it.payload.content.toString()
                        )
                    }
            }
        }.getOrThrow().let { callback ->
            if (callback.payload.result == "fail") {
                // The error text becomes the message of the failed Result.
                throw Exception(callback.payload.error)
            } else {
                callback.payload.content
            }
        }
    }

inline fun <reified T : Any> String.toJsCallback() =
    gson.fromJson<JsCallback<T>>(this, object : TypeToken<JsCallback<T>>() {}.type)
