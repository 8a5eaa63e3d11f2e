/*
 * Gson type token for SampleMessage<V_0_0_1.PayloadCallbacks>, the same type that
 * LauncherMessageTypeToken2 and GetLocationMessageTypeToken capture.
 */
package com.alrezo.tornado.web

import com.google.gson.reflect.TypeToken
import com.jalvolix.javascriptinterface.SampleMessage
import com.lornera.android.nongapi.definition.V_0_0_1

class LauncherMessageTypeToken1 : TypeToken<SampleMessage<V_0_0_1.PayloadCallbacks>>()
