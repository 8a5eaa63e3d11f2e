/*
 * Clears the device's stored coordinates by sending empty lat and lon through thingYsiotConfig
 * while a loading indicator shows. On success it blanks the local coordinates, takes the address
 * and map image from the server's reply, and pushes the map URL into Compose state. On failure it
 * toasts the error message.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lornera.app.http.model.api.agri.device.ysiot.PostYsiotConfigInfo
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

internal suspend fun YsiotValveEditViewModel.clearLocation(
    loadingState: LoadingState,
    modelState: State<Ysiot_dev_simple?>,
    mapStaticUrlState: MutableState<String?>,
) {
    loadingState.show = true
    val result = thingYsiotConfig(
        modelState.readModel()?.id!!,
        PostYsiotConfigInfo(
            lat = "", lon = "",
        )
    )
    // The indicator is hidden before the result is branched on, so it closes on both success and
    // failure.
    loadingState.show = false
    result.onSuccess {
        ToastUtil.showToast("修改成功")
        modelState.readModel()?.info?.simple?.Lat = ""
        modelState.readModel()?.info?.simple?.Lon = ""
        // Address and map image are taken from the server's updated record
        modelState.readModel()?.info?.simple?.Address = it?.info?.simple?.Address
        modelState.readModel()?.info?.more?.mapStaticUrl = it?.info?.more?.mapStaticUrl
        mapStaticUrlState.writeMapStaticUrl(
            modelState.readModel()?.info?.more?.mapStaticUrl
        )
    }.onFailure {
        ToastUtil.showToast(it.message)
    }
}
