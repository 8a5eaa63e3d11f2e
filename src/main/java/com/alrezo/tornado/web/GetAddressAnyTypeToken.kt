/*
 * Gson type token that captures JsCallback<Any>, so the generic type survives erasure.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.lornera.android.nongapi.helper.JsCallback

class GetAddressAnyTypeToken : TypeToken<JsCallback<Any>>()
