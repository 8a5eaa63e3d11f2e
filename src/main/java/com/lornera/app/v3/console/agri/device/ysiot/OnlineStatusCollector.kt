/*
 * Marks a device online from pushed subscription messages. Each string is parsed as JSON and used
 * only when its subscriptionId equals the current model's id. Every array under its data object is
 * scanned, and the first element of its first row is read as a millisecond timestamp. Nothing here
 * ever sets the state back to offline.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONArray
import org.json.JSONObject

internal class OnlineStatusCollector(
    private val modelState: State<Ysiot_dev_simple?>,
    private val onlineState: MutableState<Boolean>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // JSONObject throws on an empty string, so empty messages are dropped first.
        if (value.isNullOrEmpty()) return
        JSONObject(value).takeIf { json ->
            val model = modelState.readModel()
            model != null && json.getInt("subscriptionId") == model.id
        }?.optJSONObject("data")?.let {
            val keyAll = it.keys()
            while (keyAll.hasNext()) {
                it.optJSONArray(keyAll.next())?.optJSONArray(0)?.let { optJSONArray: JSONArray ->
                    // A sample reported within the last 10 minutes means the device is online
                    val timeX = optJSONArray.optLong(0)
                    // For example, a timestamp 5 minutes old passes this check, while one 11
                    // minutes old does not.
                    if (timeX > (System.currentTimeMillis() - 10.minutes.inWholeMilliseconds)) {
                        modelState.readModel()?.info?.simple?.Status = "online"
                        onlineState.writeOnline(true)
                    }
                }
            }
        }
    }
}
