/*
 * Shows a concentrator's devices as a wrapping grid of checkbox rows and keeps each device's check
 * state in step with the concentrator's own check state. Content observes each device's checkState
 * LiveData and sends both row taps and checkbox changes through onDeviceChecked. onDeviceChecked
 * writes the device state first and then recomputes or clears the concentrator state. localState
 * must be non-null on the model and on every device, or the `!!` calls throw.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.clickableNoRipple
import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.SimpleDevice
import com.alrezo.tornado.model.api.agri.trace.TraceVersion

/**
 * 设备列表内容
 */
internal class DeviceListContent(
    private val model: SimpleConcentrator,
    private val versionDelegate: State<TraceVersion?>
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.trans_grey_v2_80))
                .padding(horizontal = 10.dp, vertical = 0.dp)
                .padding(top = 0.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            model.devices.forEach { device ->
                val checkState = device.localState!!.checkState.observeAsState(true)
                Row(
                    modifier = Modifier.clickableNoRipple(
                        enabled = versionDelegate.value?.uuid.isNullOrEmpty(),
                        onClick = remember(device, model, checkState) {
                            {
                                // Tapping the row toggles the device's check state
                                onDeviceChecked(
                                    device = device,
                                    model = model,
                                    checked = !checkedValue(checkState)
                                )
                            }
                        }
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = checkedValue(checkState),
                        onCheckedChange = remember(device, model) {
                            { checked: Boolean ->
                                onDeviceChecked(
                                    device = device,
                                    model = model,
                                    checked = checked
                                )
                            }
                        },
                        enabled = versionDelegate.value?.uuid.isNullOrEmpty()
                    )
                    Text(
                        modifier = Modifier.basicMarquee(),
                        text = device.name ?: "",
                        maxLines = 1,
                    )
                }
            }
        }
    }

    /**
     * Reads the state at call time, so the click lambda inverts the latest value rather than a
     * value captured at composition.
     */
    private fun checkedValue(checkState: State<Boolean>): Boolean = checkState.value

    private fun onDeviceChecked(
        device: SimpleDevice,
        model: SimpleConcentrator,
        checked: Boolean
    ) {
        val deviceState = device.localState!!
        deviceState.checkState.value = checked
        if (checked) {
            val modelState = model.localState!!
            val userCheckState = modelState.checkState
            // The concentrator becomes checked only when every device is exactly true; with three
            // devices and two checked, checking the third sets it true, while a device whose value
            // is null counts as unchecked.
            userCheckState.value = model.devices.all { iDevice ->
                iDevice.localState!!.checkState.value == true
            }
        } else {
            val modelState = model.localState!!
            // Unchecking any single device clears the concentrator check without scanning the
            // other devices.
            modelState.checkState.value = false
        }
    }
}
