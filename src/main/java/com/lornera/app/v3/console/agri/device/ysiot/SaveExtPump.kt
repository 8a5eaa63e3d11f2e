/*
 * Links device m as the current model's external pump via thingYsiotExtPump. On success it stores
 * m's id in the model, publishes m through extPump, clears focus and sets state.show to false. On
 * failure it toasts the error, and it shows no loading indicator.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun YsiotValveEditViewModel.saveExtPump(
    m: Ysiot_dev_simple,
    modelState: State<Ysiot_dev_simple?>,
    focus: FocusManager,
    state: CommonShowState,
) {
    thingYsiotExtPump(modelState.readModel()!!.id, m.id).onSuccess {
        modelState.readModel()!!.info.more.extPumpId = m.id
        extPump.value = m
        focus.clearFocus(true)
        state.show = false
    }.onFailure {
        ToastUtil.showToast(it.message)
    }
}
