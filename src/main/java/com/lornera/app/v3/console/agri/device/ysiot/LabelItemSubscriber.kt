/*
 * Collects JSON push messages for one device and copies a reported field value into a text state.
 * A message is skipped unless subscriptionId equals the device id and data holds an array under
 * the field key whose first inner array has an element at index 1. That element's string form
 * becomes the text; otherwise the text keeps its old value.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class LabelItemSubscriber<T>(private val model: Ysiot_dev_simple,private val parent: YsiotValue?,
    private val itemValue: YsiotValue,private val text: MutableState<String>): FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()){
            val jsonObject = JSONObject(value)
            val subscriptionId = jsonObject.getInt("subscriptionId")
            if (subscriptionId == model.id){
                val data = jsonObject.optJSONObject("data")
                if (data != null) {
                    // With a parent, the key is prefixed by the parent's field name, e.g. parent P
                    // and field F give "P:F"; without a parent it is just "F".
                    val fieldName = parent?.let { "${it.FieldName}:" } ?: ""
                    val arr = data.optJSONArray(fieldName + itemValue.FieldName)
                    if (arr != null){
                        val jsonArr = arr.optJSONArray(0)
                        if (jsonArr != null){
                            val v = jsonArr.opt(1)
                            if (v != null) {
                                text.value = v.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
