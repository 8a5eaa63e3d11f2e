/*
 * Reads pushed JSON messages for one device, keeping only those whose subscriptionId equals the
 * model id. It passes the newest signal and battery samples to their Compose states, and marks the
 * device online when any data series has a first sample less than ten minutes old.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DevSimpleItemCollector<T>(
    private val model: Ysiot_dev_simple,
    private val rssiValueState: MutableState<Any?>,
    private val vbatValueState: MutableState<Any?>,
    private val onlineState: MutableState<Boolean>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            // JSONObject throws on text that is not valid JSON, and getInt throws when
            // subscriptionId is missing or not a number, so such messages end emit with an
            // exception.
            JSONObject(value).takeIf {
                it.getInt("subscriptionId") == model.id
            }?.run {
                optJSONObject("data")
            }?.let { dataJSONObject ->
                dataJSONObject.keys().forEach { key ->
                    if (key == "Rssi") {
                        // {"Rssi":[[1717649444247,-47]]}
                        dataJSONObject.optJSONArray(key)
                            ?.optJSONArray(0)
                            ?.opt(1)?.let { rssiValue ->
                                setDevSimpleRssi(rssiValueState, rssiValue)
                            }
                    }
                    if (key == "Vbat") {
                        dataJSONObject.optJSONArray(key)
                            ?.optJSONArray(0)
                            ?.opt(1)?.let { vbatValue ->
                                setDevSimpleVbat(vbatValueState, vbatValue)
                            }
                    }
                    // optLong gives 0 for a missing timestamp, which is never newer than the
                    // cutoff; with now at 1,000,000 ms the cutoff is 400,000 ms, so a sample at
                    // 500,000 counts as online.
                    if (dataJSONObject.optJSONArray(key)
                            ?.optJSONArray(0)
                            ?.optLong(0)
                            ?.takeIf { it > System.currentTimeMillis() - 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds } != null
                    ) {
                        model.info.simple.Status = "online"
                        setDevSimpleOnline(onlineState, true)
                    }
                }
            }
        }
    }
}
