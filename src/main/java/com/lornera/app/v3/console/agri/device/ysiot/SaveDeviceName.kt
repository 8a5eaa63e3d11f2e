/*
 * Posts a config body that holds only the new name s, with the loading flag raised during the
 * request. On success it updates the shown name and closes the edit state. On failure the editor
 * stays open and the error is toasted.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.device.ysiot.PostYsiotConfigInfo
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.utils.ToastUtil

suspend fun saveDeviceName(
    loadingState: LoadingState,
    viewModel: YsiotValveEditViewModel,
    s: String,
    model: State<Ysiot_dev_simple?>,
    editState: CommonShowState,
    name: MutableState<String?>
) {
    loadingState.show = true
    val device = model.value!!
    val ysiotConfigInfo = PostYsiotConfigInfo(devName = s)
    val result = viewModel.thingYsiotConfig(
        id = device.id,
        body = ysiotConfigInfo
    )
    // Reset before the result check, so it clears on both outcomes.
    loadingState.show = false
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    if (result.isSuccess) {
        val device1 = result.getOrNull()
        ToastUtil.showToast("修改成功")
        // Prefers the DevName returned by the server and falls back to s when any part of that
        // chain is null.
        name.value = device1?.info?.simple?.DevName ?: s
        editState.show = false
    }
}
