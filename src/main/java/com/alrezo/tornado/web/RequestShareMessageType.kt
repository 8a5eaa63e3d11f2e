/*
 * Gson type token for share-request messages, where both the message and its payload may be null.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1

class RequestShareMessageType :
    TypeToken<SampleMessage<V_0_0_1.PayloadRequestShare?>?>()
