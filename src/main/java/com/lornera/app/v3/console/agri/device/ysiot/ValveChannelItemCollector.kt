/*
 * Collects string messages from a flow and applies only those meant for this device to one valve
 * channel's Compose state. A message counts only if it is non-empty JSON whose subscriptionId
 * equals model.id, and its data object supplies the status and valve readings. A new status first
 * cancels any pending waiting job and is stored on the ValveStatus child. It is then matched
 * against that child's ValueMap to set isLoading, isEnd, valve, valveData and
 * valveStatusRunningData.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValueMap
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class ValveChannelItemCollector(
    private val model: Ysiot_dev_simple,
    private val value: YsiotValue,
    private val jobForWaiting: MutableState<Job?>,
    private val isLoading: MutableState<Boolean>,
    private val valve: MutableState<YsiotValue>,
    private val valveData: MutableState<YsiotValueMap?>,
    private val isEnd: MutableState<Boolean>,
    private val valveStatusRunningData: MutableState<YsiotValueMap?>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Empty messages stop here; non-JSON text makes the JSONObject constructor throw, and
        // getInt throws when subscriptionId is missing.
        value.takeIf(String::isNotEmpty)
            ?.let(::JSONObject)
            ?.takeIf { it.getInt("subscriptionId") == model.id }
            ?.optJSONObject("data")?.run {
                // Keys are FieldName plus a suffix, so FieldName A gives A:ValveStatus. The
                // reading is element 1 of the first inner array, so [[x, 3]] yields 3.
                optJSONArray(this@ValveChannelItemCollector.value.FieldName + ":ValveStatus")
                    ?.optJSONArray(0)
                    ?.opt(1)?.let { valveStatus ->
                        this@ValveChannelItemCollector.value.Children.firstOrNull {  // 找到阀门状态子项
                            it.FieldName == "ValveStatus"
                        }?.run {
                            // Cancelled only when a ValveStatus child exists.
                            jobForWaiting.value?.cancel()
                            this.Value = valveStatus
                            // 状态不为 "0" 时记录运行中的状态描述，否则清空
                            valveStatusRunningData.value =
                                ValueMap?.find { it.Value.toString() == this.Value.toString() }?.let {
                                    // Entries are matched by their string form, so an Int 3
                                    // matches "3". With no match, valveStatusRunningData becomes
                                    // null and the other states stay as they were.
                                    if (it.Value.toString() == "0") {
                                        isLoading.value = false
                                        optJSONArray(this@ValveChannelItemCollector.value.FieldName + ":Valve")
                                            ?.optJSONArray(0)
                                            ?.opt(1)?.let { newValve ->
                                                valve.value.Value = newValve
                                                // valveData becomes the entry that matches the new
                                                // valve value read as an Int, or null if none does.
                                                val valveValue = valve.value.ValueMap?.find { v ->
                                                    v.Value.toString() == valve.value.valueAsInt().toString()
                                                }
                                                valveData.value = valveValue
                                                isEnd.value = valve.value.valueAsInt()
                                                    .toString() == "1"
                                            }
                                    } else {
                                        isLoading.value = true
                                        // For example, status 17 gives isLoading true and isEnd
                                        // true, while status 5 gives isLoading true and isEnd
                                        // false.
                                        isEnd.value = when (it.Value.toString()) {
                                            "1", "17" -> true
                                            else -> false
                                        }
                                    }
                                    it.takeIf { it.Value.toString() != "0" }
                                }
                        }
                    }
            }
    }

}
