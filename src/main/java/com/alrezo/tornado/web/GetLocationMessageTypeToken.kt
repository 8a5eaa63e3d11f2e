/*
 * Gson type token for a SampleMessage whose payload is V_0_0_1.PayloadCallbacks, so the generic
 * type survives erasure.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1

class GetLocationMessageTypeToken : TypeToken<SampleMessage<V_0_0_1.PayloadCallbacks>>()
