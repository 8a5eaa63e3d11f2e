/*
 * Runtime exception for API failures, whose cause defaults to a Throwable built from the message.
 */
package com.alrezo.tornado.model.http

class ApiException(override val message: String? = null, override val cause: Throwable = Throwable(message)) :
    RuntimeException()
