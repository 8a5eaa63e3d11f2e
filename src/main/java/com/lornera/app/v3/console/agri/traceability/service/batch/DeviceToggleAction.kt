/*
 * Wraps a device, its concentrator and a check state as a no-argument callback that asks
 * onDeviceChecked to flip that check.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import androidx.compose.runtime.State
import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.SimpleDevice

internal class DeviceToggleAction(
    private val checkState: State<Boolean>,
    private val device: SimpleDevice,
    private val model: SimpleConcentrator
) : () -> Unit {
    override fun invoke() {
        // checkState is read when the callback runs, so if it then holds true, false is passed.
        onDeviceChecked(device, model, !checkState.value)
    }
}
