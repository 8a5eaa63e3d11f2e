/*
 * Watches a stream of raw JSON push messages and refreshes one field's displayed text. It skips
 * empty messages and messages whose subscriptionId differs from the model id. It then looks under
 * data for the field's key, and acts only when that key's first entry is an array with a non-null
 * second element.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

import org.json.JSONObject

internal class ValueFieldItemCollector(
    private val model: Ysiot_dev_simple,
    private val scope: CoroutineScope,
    private val parent: YsiotValue?,
    private val value: YsiotValue,
    private val text: MutableState<Any?>,
) : FlowCollector<String> {
    override suspend fun emit(rawStr: String) {
        if (rawStr.isNullOrEmpty()) {
            return
        }
        val json = JSONObject(rawStr!!)
        val up = json.getInt("subscriptionId")
        if (up != model.id) {
            return
        }
        try {
            json.optJSONObject("data")?.let {
                // Key is "parentField:field" when there is a parent, otherwise just "field"
                val key = "${parent?.let { p -> "${p.FieldName}:" } ?: ""}${value.FieldName}"
                it.optJSONArray(key)?.let {
                    it.optJSONArray(0)?.let { arr ->
                        if (arr.opt(1) != null) {
                            // The text is reset to the value this YsiotValue already holds, not to
                            // the pushed element; the message only triggers the refresh.
                            setValueFieldItemText(text, value.Value)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Malformed messages are ignored
        }
    }
}
