/*
 * Loads a device's history, passing its creation time as epoch milliseconds, and publishes the
 * result to the view model on the main thread.
 */
package com.alrezo.tornado.intelligent.device

import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.alrezo.tornado.model.bean.AreaDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CollectorFragment.historyAsync(device: AreaDevice) {
    val histories = viewModel.getDeviceHistory(
        device.id.toString(),
        simple_yyyyMMddHHmmss.parse(device.createtime)?.time.toString()
    )
    withContext(Dispatchers.Main) {
        // A failed result is ignored, leaving the previous histories unchanged.
        histories.getOrNull()?.let {
            viewModel.histories.value = it //更新历史数据
        }
    }
}
