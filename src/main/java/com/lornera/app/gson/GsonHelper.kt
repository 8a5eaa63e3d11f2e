/*
 * Serializes any object to JSON and parses JSON back into a reified type through one shared Gson.
 */
package com.lornera.app.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson = Gson()


fun <T : Any> T.toJsonGson() = gson.toJson(this)

inline fun <reified T> String.fromJsonGson() =
    gson.fromJson<T>(this, object : TypeToken<T>() {}.type)
