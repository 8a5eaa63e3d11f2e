/*
 * Sends batch control value 1 for the selected device group through the view model, then shows a
 * toast with either the error message or a fixed notice on success.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.device.Device_group
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotBatchControl
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun sendYsiotBatchOne(
    viewModel: YsiotValveViewModel,
    filterGroup: State<Device_group?>
) {
    // With no group selected, groupId falls back to -100.
    viewModel.thingYsiotBatch(
        YsiotBatchControl(
            Value = 1,
            groupId = filterGroup.value?.id ?: -100
        )
    ).also {
        // A failed result shows only the exception's message.
        it.exceptionOrNull()?.also {
            ToastUtil.showToast(it.message)
        }
    }.also {
        if (it.isSuccess) {
            ToastUtil.showToast("已发送操作请求")
        }
    }
}
