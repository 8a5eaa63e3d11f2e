/*
 * Gson type token that keeps the JsCallback<ForRadius> generic type available at runtime for
 * deserialization.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.lornera.android.nongapi.helper.JsCallback
import com.alrezo.tornado.web.jscallback.ForRadius

class RadiusTypeToken : TypeToken<JsCallback<ForRadius>>()
