/*
 * Sends the switch's new position for one channel through the view model, then waits ten seconds
 * for a report to confirm it. isSending becomes false after the call; the report collector sets it
 * to null on confirmation, so a value still false afterward rolls the switch back to pAnchor.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.runtime.MutableState

import com.lornera.app.http.model.api.agri.device.ysiot.YsiotControl
import com.lornera.app.http.model.api.agri.device.ysiot.YsiotValue
import com.lornera.app.http.model.api.agri.device.ysiot.Ysiot_dev_simple
import com.alrezo.tornado.utils.ToastUtil

import io.github.jalvolix.draggableswitch.Anchor

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

/*
* 设备值发送的处理流程
* */
internal class YsiotValveSendCoroutine(
    private val viewModel: YsiotValveViewModel,
    private val device: Ysiot_dev_simple,
    private val parent: YsiotValue?,
    private val value: YsiotValue,
    private val pAnchor: Anchor,
    private val anchor: MutableState<Anchor>,
    private val isSending: MutableState<Boolean?>,
    private val soon: MutableState<Boolean>,
) {

    suspend fun execute() {
        val iotId = device.id
        val identifier = (parent?.let { "${it.FieldName}:" } ?: "").plus(value.FieldName)
        val valveStatus: Any? = when (anchor.value) {
            Anchor.Start -> {
                // Start sends the ValueMap entry reading "0", End the one reading "1"; a missing
                // map or entry gives null, sent as an empty string.
                val item = value.ValueMap?.firstOrNull { it.Value.toString() == "0" }
                item?.valueTryAsInt()
            }

            Anchor.End -> {
                val item = value.ValueMap?.firstOrNull { it.Value.toString() == "1" }
                item?.valueTryAsInt()
            }

            else -> {
                // Any other anchor sends the channel's current Value.
                value.Value
            }
        }
        val result = viewModel.thingYsiotSingle(
            id = iotId,
            body = YsiotControl(
                identifier,
                valveStatus ?: "",
            )
        )
        isSending.value = false
        val pair = result
            .onFailure {
                ToastUtil.showToast(it.message)
                // Null here keeps the ten-second check below from rolling back a second time after
                // a failed call.
                isSending.value = null
                soon.value = true
                anchor.value = pAnchor
                // soon is held true for one second around each rollback, then cleared.
                delay(1.seconds)
                soon.value = false
            }
            .onSuccess { }
        // 等待上报结果，超时仍未确认则回滚
        delay(10.seconds)
        if (isSending.value == false) {
            ToastUtil.showToast("设置失败")
            isSending.value = null
            soon.value = true
            anchor.value = pAnchor
            delay(1.seconds)
            soon.value = false
        }
    }
}
