/*
 * Holds a user's id, token and an optional what value as one immutable value.
 */
package com.alrezo.tornado.model.http.sse

data class LoginStatusClient(
    val userId: Int,
    val token: String,
    val what: String?
)
