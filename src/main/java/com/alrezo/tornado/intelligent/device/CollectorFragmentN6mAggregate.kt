package com.alrezo.tornado.intelligent.device

import com.lornera.myktx.mutableCopyOf
import com.alrezo.tornado.model.bean.AreaDevice

/**
 * Keeps the histories recorded at or after [n6mFormat], stores their mean as the
 * view model's n6m history average and returns the largest "size" of their
 * angle aggregations, or 0 when there is none.
 */
suspend fun CollectorFragment.n6mAggregate(
    device: AreaDevice,
    n6mFormat: String?
): Int {

    // Null or empty histories give null, so the average is cleared. The string comparison only
    // works if times sort chronologically as text. n6mFormat must be non-null whenever histories
    // exist.
    val selectHistories = viewModel.histories.value.takeIf { it?.isNotEmpty() ?: false }
        ?.mutableCopyOf()
        ?.filter { it.time >= n6mFormat!! }
    // Unparsable convertData falls back to data. If nothing passes the filter, average() stores
    // NaN.
    viewModel.areaDevice.value?.n6mHistoryAvg =
        selectHistories?.map { it.convertData?.toDoubleOrNull() ?: it.data }?.average()

    return device.aggregationByAngle(selectHistories)?.maxOf { it["size"] as Int } ?: 0
}
