/*
 * Renders a concentrator's devices as wrapping chips, each a checkbox and a name, and keeps the
 * concentrator's check flag in step with its devices. Each device's check flow is collected as
 * Compose state, and both a row tap and a checkbox change go through onDeviceChecked, which writes
 * the device flag and then recomputes the concentrator flag. Editing is enabled only while the
 * version held by versionDelegate has a null or empty uuid. The concentrator and every device must
 * have a non-null localState, or the non-null assertions throw.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.SimpleDevice
import com.lornera.app.http.model.api.agri.trace.TraceVersion
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

@OptIn(ExperimentalLayoutApi::class)
internal class DeviceListAnimation(
    private val model: SimpleConcentrator,
    private val versionDelegate: State<TraceVersion?>,
) {

    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        with(scope) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorResource(R.color.trans_grey_v2_80))
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // One chip per device, in list order; an empty device list draws only the padded
                // background.
                model.devices.forEach { device ->
                    val checkState = device.localState!!.checkState.collectAsState(initial = true) // 选中状态
                    // A tap anywhere on the row flips the current value. checkState is a remember
                    // key, so the lambda is rebuilt when the collected state object changes.
                    Row(
                        modifier = Modifier
                            .clickableNoRipple(
                                enabled = versionDelegate.value?.uuid.isNullOrEmpty(),
                                onClick = remember(device, model, checkState) {
                                    { onDeviceChecked(device, model, !isChecked(checkState)) }
                                },
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The checkbox passes its requested value straight through rather than
                        // negating the current one.
                        Checkbox(
                            checked = isChecked(checkState),
                            onCheckedChange = remember(device, model) {
                                { onDeviceChecked(device, model, it) }
                            },
                            // 版本未生成 uuid 时才可勾选
                            enabled = versionDelegate.value?.uuid.isNullOrEmpty()
                        )
                        // A null name shows as empty text, and a long name scrolls on one line
                        // instead of wrapping.
                        Text(
                            text = device.name ?: "",
                            modifier = Modifier.basicMarquee(),
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }


    /**
     * Reads the state when called, so the row's click lambda sees the latest value even though it
     * is remembered.
     */
    private fun isChecked(
        checkState: State<Boolean>
    ): Boolean = checkState.value

    private fun onDeviceChecked(
        device: SimpleDevice,
        concentrator: SimpleConcentrator,
        checked: Boolean,
    ) {
        // The device flag is written first so that the all() check below counts the new value.
        device.localState!!.checkState.value = checked
        // 设备选中时，所有设备均选中集中器才选中；设备取消选中时集中器也取消选中
        if (checked) {
            concentrator.localState!!.checkState.run {
                // For example, with three devices of which two are checked, checking the third
                // makes all() true and the concentrator becomes checked.
                value = concentrator.devices
                    .all { it.localState!!.checkState.value }
            }
        } else {
            // Unchecking any single device clears the concentrator without scanning the others.
            concentrator.localState!!.checkState.value = false
        }
    }

}
