/*
 * Writes a time of day to a device field as an integer, with a loading flag set during the call.
 * On success it updates the label text and hides the dialog state; each outcome shows a toast.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil
import java.time.LocalTime

internal suspend fun updateLabelTime(
    loadingState: LoadingState, viewModel: YsiotValveViewModel, model: Ysiot_dev_simple,
    parent: YsiotValue?, value: YsiotValue, time: MutableState<LocalTime>, showState: CommonShowState,text: MutableState<String>){
    loadingState.show = true
    val deviceId = model.id
    // Builds the same "parent:field" key that LabelItemSubscriber reads.
    val fieldName = parent?.let { "${it.FieldName}:" } ?: ""
    val ret = viewModel.thingYsiotSingle(deviceId,
        YsiotControl(
            FieldName = fieldName + value.FieldName?.toString(),
            Value = format.format(time.value).replace(":","")
                .toIntOrNull() ?: 0
        )
    )
    loadingState.show = false
    ret.onFailure {
        ToastUtil.showToast(it.message)
    }
    ret.onSuccess {
        ToastUtil.showToast("修改成功")
        // The label goes through the same parse, so leading zeros are dropped, e.g. "830" rather
        // than "0830".
        text.value = format.format(time.value).replace(":","")
            .toIntOrNull()?.toString() ?: "0"
        showState.show = false
    }
}
