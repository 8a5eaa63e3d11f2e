/*
 * Adapts a checkbox's Boolean callback to setDeviceChecked for one device within one concentrator,
 * passing the new value straight through.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.batch

import com.alrezo.tornado.model.api.agri.trace.SimpleConcentrator
import com.alrezo.tornado.model.api.agri.trace.SimpleDevice

internal class DeviceCheckChanged(private val device: SimpleDevice, private val model: SimpleConcentrator) :
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        setDeviceChecked(device, model, checked)
    }
}
