/*
 * Gson type token capturing the message type whose payload sets the requested screen orientation.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1

class SetRequestedOrientationMessageType :
    TypeToken<SampleMessage<V_0_0_1.PayloadSetRequestedOrientation>>()
