/*
 * Refreshes the device's SIM data while the loading flag is raised. On success it writes the
 * returned SIM data into both the device model and the UI state, then shows a toast.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotSimData
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun refreshSimData(
    load: CommonShowState,
    viewModel: YsiotValveEditViewModel,
    model: Ysiot_dev_simple,
    data: MutableState<YsiotSimData?>
) {
    load.show = true
    val result = viewModel.thingYsiotRefreshSim(model.id)
    // The flag drops before the result is checked, so the loader also hides on failure.
    load.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        val device = result.getOrNull()
        // If the response or its info is null, both targets become null instead of keeping the old
        // data.
        model.info.simData = device?.info?.simData
        data.value = device?.info?.simData
        ToastUtil.showToast("刷新成功")
    }
}
