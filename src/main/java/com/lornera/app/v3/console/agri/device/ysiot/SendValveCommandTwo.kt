/*
 * Sends command value 2 to one valve channel, with the end flag handled the other way round: it is
 * cleared before sending. End is restored to true when the request fails or when loading is still
 * set after a ten-second wait. Both failure paths turn loading off and pulse soon for one second.
 * The function suspends, so it must run in a coroutine.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun sendValveCommandTwo(
    viewModel: YsiotValveViewModel,
    model: Ysiot_dev_simple,
    value: YsiotValue,
    isEnd: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    soon: MutableState<Boolean>
) {
    // Cleared before sending; set back to true if the request fails or the device does not confirm.
    valveChannelItemSetEnd(
        isEnd,
        false
    )
    valveChannelItemSetLoading(
        isLoading,
        true
    )
    // Only the failure branch reacts here. A successful call leaves loading true, so the timeout
    // below ends the wait unless something else clears the flag.
    viewModel.thingYsiotSingle(
        model.id,
        YsiotControl(value.FieldName + ":Valve", 2)
    ).onSuccess {
    }.onFailure {
        ToastUtil.showToast(it.message)
        valveChannelItemSetLoading(
            isLoading,
            false
        )
        valveChannelItemSetSoon(
            soon,
            true
        )
        valveChannelItemSetEnd(
            isEnd,
            true
        )
        delay(1.seconds)
        valveChannelItemSetSoon(
            soon,
            false
        )
    }
    // After a failed request, loading is already false here, so only the earlier failure branch
    // runs, and the call suspends for about eleven seconds in total.
    delay(10.seconds)
    // 倒计时 10 秒后，如果状态为 loading，弹出提示消息，状态切换为 soon
    if (valveChannelItemIsLoading(isLoading)) {
        ToastUtil.showToast("设置失败")
        valveChannelItemSetLoading(
            isLoading,
            false
        )
        valveChannelItemSetSoon(
            soon,
            true
        )
        valveChannelItemSetEnd(
            isEnd,
            true
        )
        delay(1.seconds)
        valveChannelItemSetSoon(
            soon,
            false
        )
    }
}
