/*
 * Gson type token that keeps the JsCallback<Site> generic type available at runtime for
 * deserializing.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.lornera.android.nongapi.helper.JsCallback
import com.alrezo.tornado.model.bean.huawei.Site

class GetAddressSiteTypeToken : TypeToken<JsCallback<Site>>()
