/*
 * Serializable pair of a function name and its JsResult payload, parsed from JSON.
 */
package com.alrezo.tornado.utils

import java.io.Serializable

data class JsCallback<T>(val func: String, val payload: JsResult<T>) : Serializable
