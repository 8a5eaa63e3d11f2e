/*
 * Asks the view model to set the device's external pump to 0. On success it zeroes extPumpId in
 * the cached device info and clears the view model's extPump. On failure the error message is
 * shown as a toast.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun clearExtPump(
    viewModel: YsiotValveEditViewModel,
    model: State<Ysiot_dev_simple?>
) {
    val device = model.value!!
    val result = viewModel.thingYsiotExtPump(device.id, 0)
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        model.value!!.info.more.apply {
            extPumpId = 0
        }
        viewModel.extPump.value = null
    }
}
