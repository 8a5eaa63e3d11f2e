/*
 * Gson type token for a SampleMessage carrying V_0_0_3.PayloadParameter, kept past erasure.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_3

class ParameterCopyMessageTypeToken : TypeToken<SampleMessage<V_0_0_3.PayloadParameter>>()
