/*
 * Builds the device's chart option string from the given history list under the all_data tag with
 * view type 2; data may be null.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.DeviceData

internal suspend fun optionWithData(
    areaDevice: AreaDevice,
    data: List<DeviceData>?
): String {
    return areaDevice.getOptionSuspend(
        dataList = data,
        tag = "all_data",
        viewType = 2,
    )
}
