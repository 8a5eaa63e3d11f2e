/*
 * Turns each pushed JSON message into switch state for one valve channel. On a report for this
 * device and channel it writes valve and anchor, cancels any job in jobForWaiting and sets
 * isSending to null, which the send path reads as confirmation.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple

import io.github.jalvolix.draggableswitch.Anchor

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

/*
* 上报数据的处理流程
* */
internal class YsiotValveFlowCollector(
    private val device: Ysiot_dev_simple,
    private val parent: YsiotValue?,
    private val value: YsiotValue,
    private val valve: MutableState<String>,
    private val anchor: MutableState<Anchor>,
    private val jobForWaiting: MutableState<Job?>,
    private val isSending: MutableState<Boolean?>,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Null or empty messages are skipped; malformed JSON makes the JSONObject constructor
        // throw.
        if (!value.isNullOrEmpty()) {
            JSONObject(
                value
            ).apply {
                // getInt throws when subscriptionId is absent or not numeric; reports for other
                // devices are ignored.
                if (getInt("subscriptionId") == device.id) {
                    optJSONObject("data")?.let { data ->
                        val channelName = (parent?.let { "${it.FieldName}:" } ?: "")
                            .plus(this@YsiotValveFlowCollector.value.FieldName)
                        // The key is "parentField:field", or just the field when there is no
                        // parent; {"K":[[t,1]]} yields 1, and any missing level yields null so
                        // nothing changes.
                        val valveValue = data.optJSONArray(channelName)
                            ?.optJSONArray(0)
                            ?.opt(1)
                        valveValue?.let {
                            valve.value = it.toString()
                            // Values other than "0" and "1" also map to Start, while valve keeps
                            // the raw text.
                            anchor.value =
                                when (valve.value) {
                                    "0" -> Anchor.Start
                                    "1" -> Anchor.End
                                    else -> Anchor.Start
                                }
                            jobForWaiting.value?.cancel()
                            isSending.value = null
                        }
                    }
                }
            }
        }
    }
}
