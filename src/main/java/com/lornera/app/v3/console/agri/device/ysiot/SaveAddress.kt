/*
 * Saves the address s for the device through thingYsiotConfig while a loading indicator shows. On
 * success it copies s into the model and the Compose address state, then closes the edit view. On
 * failure it toasts the error and leaves the edit view open.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.device.ysiot.PostYsiotConfigInfo
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun YsiotValveEditViewModel.saveAddress(
    loadingState: LoadingState,
    s: String,
    modelState: State<Ysiot_dev_simple?>,
    editState: CommonShowState,
    addressState: MutableState<String>,
) {
    loadingState.show = true
    val result = thingYsiotConfig(
        modelState.readModel()?.id!!, PostYsiotConfigInfo(address = s)
    )
    // Hidden before branching so both outcomes close the indicator.
    loadingState.show = false
    result.onSuccess {
        ToastUtil.showToast("修改成功")
        modelState.readModel()?.info?.simple?.Address = s
        addressState.writeAddress(s)
        editState.show = false
    }.onFailure {
        ToastUtil.showToast(it.message)
    }
}
