/*
 * Sends command value 1 to one valve channel and drives three Compose state flags around the
 * request. End and loading are set first. A failed request, or loading still set after ten
 * seconds, puts end back to false and raises soon for one second. The function suspends, so it
 * must run in a coroutine, and it takes at least ten seconds.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.alrezo.tornado.utils.ToastUtil
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun sendValveCommandOne(
    viewModel: YsiotValveViewModel,
    model: Ysiot_dev_simple,
    value: YsiotValue,
    isEnd: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    soon: MutableState<Boolean>
) {
    valveChannelItemSetEnd(
        isEnd,
        true
    )
    valveChannelItemSetLoading(
        isLoading,
        true
    )
    // The control key is the channel's FieldName followed by ":Valve". A successful call does
    // nothing here, so loading stays true until other code clears it.
    viewModel.thingYsiotSingle(
        model.id,
        YsiotControl(
            value.FieldName + ":Valve",
            1
        )
    )
        .onSuccess {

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
                false
            )
            delay(1.seconds)
            valveChannelItemSetSoon(
                soon,
                false
            )
        }
    // This wait runs even after a failure. Loading is already false by then, so the branch below
    // is skipped and the call ends after about eleven seconds.
    delay(10.seconds)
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
            false
        )
        delay(1.seconds)
        valveChannelItemSetSoon(
            soon,
            false
        )
    }
}
