/*
 * A user id and token, with an optional what value, kept from shrinking by @Keep.
 */
package com.alrezo.tornado.broadcast

import androidx.annotation.Keep

@Keep
data class LoginStatusClient(
  val userId: Int,
  val token: String,
  val what: String?,
)
