/*
 * Push stream event data in which every field is nullable and defaults to null, so an instance can
 * be built with no arguments and missing values stay null.
 */
package com.alrezo.tornado.broadcast

import androidx.annotation.Keep

@Keep
data class PushBreak(
  var app: String? = null,
  var appid: Int? = null,
  var appname: String? = null,
  var channel_id: String? = null,
  var errcode: Int? = null,
  var errmsg: String? = null,
  var event_time: Int? = null,
  var event_type: Int? = null,
  var height: Int? = null,
  var idc_id: Int? = null,
  var node: String? = null,
  var sequence: String? = null,
  var set_id: Int? = null,
  var sign: String? = null,
  var stream_id: String? = null,
  var stream_param: String? = null,
  var t: Int? = null,
  var user_ip: String? = null,
  var width: Int? = null,
  var push_duration: String? = null
)
