/*
 * Sends a preset value, taken from one entry of a field's value map, to the device, with the
 * loading indicator shown during the call. An error toasts its message. Success toasts and writes
 * the returned result into the shared text state, with no dialog to close.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValueMap
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun sendValueControl(
    loadingState: LoadingState,
    viewModel: YsiotValveViewModel,
    model: Ysiot_dev_simple,
    value: YsiotValue,
    vm: YsiotValueMap,
    text: MutableState<Any?>,
) {
    loadingState.show = true
    // The entry's Value is sent unchanged as the control value for this field name.
    val result = viewModel.thingYsiotSingle(model.id, YsiotControl(value.FieldName.toString(), vm.Value))
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        ToastUtil.showToast("已操作")
        setValueFieldItemText(text, it)
    }
}
