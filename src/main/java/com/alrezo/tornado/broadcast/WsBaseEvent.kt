/*
 * Holds only a nullable event type string, kept by @Keep.
 */
package com.alrezo.tornado.broadcast

import androidx.annotation.Keep

@Keep
data class WsBaseEvent(
  val eventType:String?
)
