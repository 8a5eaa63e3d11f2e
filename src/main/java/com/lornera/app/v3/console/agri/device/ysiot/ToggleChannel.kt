/*
 * Adds or removes one field in the device's list of shown channels and sends the whole updated
 * list to the server. The current checked state decides whether the field is added or removed. On
 * success the server's list replaces the local copy, and the checkbox is inverted.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun toggleChannel(
    model: Ysiot_dev_simple,
    value: YsiotValue,
    loadingState: LoadingState,
    viewModel: YsiotValveEditViewModel,
    checked: MutableState<Boolean>,
) {
    val oldChecked = valueFieldItemChecked(checked)
    val channels = if (oldChecked) {
        // List minus removes only the first match, e.g. [a, b, a] - a gives [b, a].
        model.info.more.showChannels - value.FieldName!!
    } else {
        model.info.more.showChannels + value.FieldName!!
    }
    loadingState.show = true
    val result = viewModel.thingYsiotShowChannels(model.id, channels)
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        // A null response or any missing level empties the local list.
        model.info.more.showChannels = it?.info?.more?.showChannels ?: emptyList()
        setValueFieldItemChecked(checked, !valueFieldItemChecked(checked))
    }
}
