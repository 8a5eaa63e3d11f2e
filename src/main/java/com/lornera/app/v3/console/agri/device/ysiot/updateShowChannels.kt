/*
 * Saves one channel's toggle in a device's displayed channel list. The request runs with the
 * loading flag on and any failure is shown as a toast. On success the server's list replaces the
 * model's and the checked state flips.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

/**
 * 更新设备要显示的通道列表
 */
suspend fun updateShowChannels(
    model: Ysiot_dev_simple,
    value: YsiotValue,
    loadingState: LoadingState,
    viewModel: YsiotValveEditViewModel,
    checkedState: MutableState<Boolean>
){
    // Checked removes the channel's fieldName and unchecked appends it, while checkNotNull throws
    // on a null fieldName; for example, [a, b] with b checked sends [a].
    val showChannels = if (fertAndTimerItemChecked(checkedState)) {
        model.info.more.showChannels - checkNotNull(value.fieldName)
    } else {
        model.info.more.showChannels + checkNotNull(value.fieldName)
    }
    loadingState.show = true

    val showChannels2 = viewModel.thingYsiotShowChannels(
        model.id,
        showChannels
    )
    loadingState.show = false

    showChannels2.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (showChannels2.isSuccess) {
        model.info.more.showChannels = showChannels2.getOrNull()?.info?.more?.showChannels ?: emptyList()
        setFertAndTimerItemChecked(checkedState, !fertAndTimerItemChecked(checkedState))
    }
}
