/*
 * Keeps loaded histories whose time string sorts at or after format when start is non-null, else
 * all; format must be non-null then.
 */
package com.alrezo.tornado.intelligent.device

import com.alrezo.tornado.model.bean.DeviceData
import java.util.Date

internal suspend fun CollectorHorizontalFragment.filterList(start: Date?, format: String?): List<DeviceData>? {
    return viewModel.histories.value?.filter {
        if (start != null) {
            it.time >= format!!
        } else {
            true
        }
    }
}
