/*
 * Collects JSON push messages for one device and turns a reported valve position into switch
 * state. A message is used only when its subscriptionId equals the device id and data holds, under
 * the field name, an array whose first inner array has an element at index 1. That element cancels
 * the pending wait job, is stored as the valve text, moves the anchor and sets isSending to null,
 * which sendFertilizerIrrValve reads after its ten-second wait.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import io.github.jalvolix.draggableswitch.Anchor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class FertilizerIrrItemSubscriber<T>(private val model: Ysiot_dev_simple,private val itemValue: YsiotValue,
    private val jobForWaiting: MutableState<Job?>,private val valve: MutableState<String?>,
    private val anchor: MutableState<Anchor>,private val isSending: MutableState<Boolean?>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()){
            val jsonObject = JSONObject(value)
            // getInt throws when subscriptionId is missing or not numeric, and the exception
            // leaves emit.
            val subscriptionId = jsonObject.getInt("subscriptionId")
            if (subscriptionId == model.id){
                val data = jsonObject.optJSONObject("data")
                if (data != null) {
                    val arr = data.optJSONArray(itemValue.FieldName.toString())
                    if (arr != null){
                        val jsonArr = arr.optJSONArray(0)
                        if (jsonArr != null){
                            val v = jsonArr.opt(1)
                            if (v != null){
                                // The device has answered, so any job still waiting on this switch
                                // is stopped.
                                jobForWaiting.value?.cancel()
                                valve.value = v.toString()
                                // The codes match those sendFertilizerIrrValve sends, e.g. "1"
                                // gives Center; any value outside "0" to "2" falls back to Start.
                                anchor.value = when(valve.value){
                                    "0" -> Anchor.Start
                                    "1" -> Anchor.Center
                                    "2" -> Anchor.End
                                    else -> Anchor.Start
                                }
                                isSending.value = null
                            }
                        }
                    }
                }
            }
        }
    }
}
