/*
 * Wraps a device and its concentrator as a (Boolean) -> Unit callback that passes each checked
 * value it gets on to onDeviceChecked.
 */
package com.lornera.app.v3.console.agri.traceability.service.batch

import com.lornera.app.http.model.api.agri.trace.SimpleConcentrator
import com.lornera.app.http.model.api.agri.trace.SimpleDevice

internal class DeviceCheckedListener(
    private val device: SimpleDevice,
    private val model: SimpleConcentrator
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onDeviceChecked(device, model, checked)
    }
}
