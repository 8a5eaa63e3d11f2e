/*
 * Gson type token capturing JsCallback<Any>, the same type as GetAddressAnyTypeToken.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.lornera.android.nongapi.helper.JsCallback

class RadiusAnyTypeToken : TypeToken<JsCallback<Any>>()
