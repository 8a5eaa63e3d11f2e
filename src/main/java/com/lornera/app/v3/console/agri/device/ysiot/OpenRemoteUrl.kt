/*
 * Requests the device's remote URL through getRemoteUrl. Only if that succeeds does it start a web
 * view activity, and any error is shown as a toast.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import android.content.Context
import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.web.WebViewActivity

internal suspend fun openRemoteUrl(
    viewModel: YsiotValveEditViewModel,
    model: State<Ysiot_dev_simple?>,
    context: Context,
    remoteUrl: String?
) {
    val device = model.value!!
    val result = getRemoteUrl(viewModel, device.id)
    result.exceptionOrNull()?.let {
        ToastUtil.showToast(it.message)
    }
    // The request only has to succeed; the page opened is the given remoteUrl
    if (result.isSuccess) {
        // orEmpty turns a null remoteUrl into an empty string, so the activity still starts.
        context.startActivity(
            WebViewActivity.newIntentForYsiotCfg(
                context, remoteUrl.orEmpty()
            )
        )
    }
}
