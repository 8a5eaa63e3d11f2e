/*
 * Builds the device's option string from list, keyed by the view model's current period and
 * candlestick toggles.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.DeviceData

class OptionWithDataLoader(
    private val device: AreaDevice,
    private val list: List<DeviceData>,
    private val fragment: CollectorFragment
){

    suspend fun load(): String{
        val period = fragment.viewModel.toggleByPeriod.value
        // !! throws if the candlestick toggle is unset, while a null period still yields "null_"
        // in the key.
        val c = fragment.viewModel.toggleByCandlestick.value!!
        return device.getOptionSuspend(list, "${period}_${c}", 1)
    }

}
