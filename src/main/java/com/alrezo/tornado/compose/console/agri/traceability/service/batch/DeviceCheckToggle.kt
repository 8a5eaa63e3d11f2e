/*
 * A click handler that reads the current check value when clicked and passes its negation to
 * setDeviceChecked for this device and concentrator.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import androidx.compose.runtime.State

import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.SimpleDevice

internal class DeviceCheckToggle(private val check: State<Boolean>, private val device: SimpleDevice, private val model: SimpleConcentrator) : Function0<Unit> {
    override fun invoke() {
        setDeviceChecked(device, model, !deviceCheckedValue(check))
    }
}
