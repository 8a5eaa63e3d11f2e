/*
 * Requests the device's crop parameters between two epoch-millisecond bounds sent as decimal
 * strings, then passes the response to applyParameters on the main dispatcher.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.model.bean.AreaDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CollectorFragment.parametersAsync(model: AreaDevice, minDay: Long, maxDay: Long) {
    // 第二个参数使用默认值
    val response = viewModel.deviceCropParameter(model.id.toString(), startTime = minDay.toString(), endTime = maxDay.toString())
    withContext(Dispatchers.Main) {
        applyParameters(response)
    }
}
