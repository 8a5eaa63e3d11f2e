/*
 * Gson type token for a SampleMessage carrying V_0_0_5.PayloadScan, which keeps the generic
 * payload type.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_5

class ScanMessageTypeToken1 : TypeToken<SampleMessage<V_0_0_5.PayloadScan>>()
