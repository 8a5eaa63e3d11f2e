/*
 * Gson type token for a SampleMessage carrying V_0_0_1.PayloadOpenImage, so the generic payload
 * type survives erasure.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1

class OpenImageMessageTypeToken : TypeToken<SampleMessage<V_0_0_1.PayloadOpenImage>>()
