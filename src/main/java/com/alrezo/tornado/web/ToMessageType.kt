/*
 * Gson type token for Any, so JSON decodes into plain maps, lists, strings, numbers and booleans.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken

class ToMessageType : TypeToken<Any>()
