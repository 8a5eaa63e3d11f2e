/*
 * Submits a user-typed value for one device field through the view model and shows the loading
 * indicator during the call. On failure it toasts the error message. On success it toasts, writes
 * the returned result into the shared text state and closes the editor.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveEditedValue(
    loadingState: LoadingState,
    viewModel: YsiotValveViewModel,
    model: Ysiot_dev_simple,
    value: YsiotValue,
    valueText: String,
    editState: CommonShowState,
    text: MutableState<Any?>,
) {
    loadingState.show = true
    val result = viewModel.thingYsiotSingle(model.id, YsiotControl(value.FieldName.toString(), valueText))
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    result.onSuccess {
        ToastUtil.showToast("修改成功")
        setValueFieldItemText(text, it)
        // The editor closes only on success, so a failed save leaves it open.
        editState.show = false
    }
}
