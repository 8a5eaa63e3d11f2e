/*
 * Saves a chosen site as the device's location config, then copies the location fields the server
 * returns back into the cached model and the two Compose states the UI reads. submit suspends, so
 * it must run in a coroutine, and it sets the shared loading flag for the duration of the request.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.ysiot.PostYsiotConfigInfo
import com.lornera.app.v3.helper.LoadingState
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.utils.ToastUtil

internal class YsiotValveConfigSubmitter(
    private val loadingState: LoadingState,
    private val viewModel: YsiotValveEditViewModel,
    private val site: Site,
    private val address: MutableState<String?>,
    private val mapStaticUrl: MutableState<String?>,
) {
    // 实际执行网络请求的挂起函数
    suspend fun submit() {
        loadingState.show = true
        // A model with a non-null id must already be loaded, because the !! below throws before
        // any request is sent.
        val ysiot = viewModel.model.value

        val ysiotDevSimpleWrapper = viewModel.thingYsiotConfig(
            ysiot?.id!!,
            PostYsiotConfigInfo(
                address = (site.formatAddress ?: "") + (site.name ?: ""),
                lat = site.location.lat.toString(),
                lon = site.location.lng.toString(),
            )
        )
        // The loading flag is cleared before the result is handled, so it goes off on both failure
        // and success.
        loadingState.show = false
        ysiotDevSimpleWrapper.exceptionOrNull()?.let {
            ToastUtil.showToast(it.message)
        }
        ysiotDevSimpleWrapper.onSuccess {
            ToastUtil.showToast("修改成功")
            // The returned fields are written into the existing model object in place, and a null
            // in the response overwrites the cached value.
            ysiot?.info?.simple?.Lat = it?.info?.simple?.Lat
            ysiot?.info?.simple?.Lon = it?.info?.simple?.Lon
            ysiot?.info?.simple?.Address = it?.info?.simple?.Address
            ysiot?.info?.more?.mapStaticUrl = it?.info?.more?.mapStaticUrl
            // The states are set after the model update so the UI shows the server's values.
            address.value = ysiot?.info?.simple?.Address
            mapStaticUrl.value = ysiot?.info?.more?.mapStaticUrl
        }
    }
}
