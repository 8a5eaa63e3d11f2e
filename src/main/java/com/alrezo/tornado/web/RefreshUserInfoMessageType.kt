/*
 * Gson type token for decoding messages whose payload carries success and failure callbacks.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1

class RefreshUserInfoMessageType :
    TypeToken<SampleMessage<V_0_0_1.PayloadCallbacks>>()
