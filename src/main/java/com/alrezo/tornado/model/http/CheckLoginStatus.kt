/*
 * Holds one immutable Boolean, noAccess, so equality compares only that value.
 */
package com.alrezo.tornado.model.http

data class CheckLoginStatus(
    val noAccess: Boolean
)
