/*
 * Gson type token capturing the message type that carries a start-activity payload.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1

class StartActivityMessageType :
    TypeToken<SampleMessage<V_0_0_1.PayloadStartActivity>>()
