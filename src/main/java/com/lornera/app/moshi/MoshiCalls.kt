package com.lornera.app.moshi

/** Call form of [String.fromJson] with the JSON text as argument. */
inline fun <reified T : Any> fromJson(json: String): T? = json.fromJson()
