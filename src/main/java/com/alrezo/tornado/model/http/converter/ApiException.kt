/*
 * Exception that carries an API error message, with a default cause built from that same message.
 */
package com.alrezo.tornado.model.http.converter

class ApiException(
        override val message: String? = null,
        override val cause: Throwable = Throwable(message)
) : RuntimeException()
