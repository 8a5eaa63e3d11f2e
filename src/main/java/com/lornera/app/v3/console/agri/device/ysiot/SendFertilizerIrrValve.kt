/*
 * Sends the switch's current anchor to the device as a valve command and rolls the switch back
 * when the command is not confirmed. isSending is true during the call, false after it, and null
 * once the subscriber sees a report or a rollback has run. pAnchor is the position to restore, and
 * soon is true for one second around each rollback.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.alrezo.tornado.utils.ToastUtil
import io.github.jalvolix.draggableswitch.Anchor
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun sendFertilizerIrrValve(
    viewModel: YsiotValveViewModel,
    model: Ysiot_dev_simple,
    value: YsiotValue,
    pAnchor: Anchor,
    isSending: MutableState<Boolean?>,
    anchor: MutableState<Anchor>,
    soon: MutableState<Boolean>
){
    isSending.value = true
    val deviceId = model.id
    val fieldName = value.FieldName.toString()
    val ret = viewModel.thingYsiotSingle(deviceId,
        YsiotControl(
            FieldName = fieldName,
            Value = when(anchor.value){
                Anchor.Start -> 0
                Anchor.Center -> 1
                Anchor.End -> 2
            }
        )
    )
    isSending.value = false
    // A failed call rolls back at once; the check after the wait then finds null and does nothing.
    ret.onFailure {
        ToastUtil.showToast(it.message)
        isSending.value = null
        soon.value = true
        anchor.value = pAnchor
        delay(1.seconds)
        soon.value = false
    }
    // The subscriber resets isSending to null once the device reports the new state
    delay(10.seconds)
    // False here means the call succeeded but no report reached the subscriber within ten seconds.
    if (isSending.value == false){
        ToastUtil.showToast("设置失败")
        isSending.value = null
        soon.value = true
        anchor.value = pAnchor
        delay(1.seconds)
        soon.value = false
    }
}
