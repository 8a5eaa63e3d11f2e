/*
 * Identical to StringMapTokenA: a nullable map of nullable string keys and values.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import com.google.gson.reflect.TypeToken

class StringMapTokenB : TypeToken<Map<String?, String?>?>()
