/*
 * Captures the generic type CustomMessageModel so Gson can deserialize into it.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.google.gson.reflect.TypeToken
import com.alrezo.tornado.tim.model.CustomMessageModel

class CustomMessageModelToken : TypeToken<CustomMessageModel>()
