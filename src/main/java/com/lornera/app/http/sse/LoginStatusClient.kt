package com.lornera.app.http.sse

/**
 * Plain value holder; what may be null.
 */
data class LoginStatusClient(
    val userId: Int,
    val token: String,
    val what: String?,
)
