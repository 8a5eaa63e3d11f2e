/*
 * Saves the average of histories since a start time on the view model and returns their largest
 * aggregated "size", or 0.
 */
package com.alrezo.tornado.intelligent.device

import com.lornera.myktx.mutableCopyOf
import com.alrezo.tornado.model.bean.AreaDevice

/**
 * 判断最大值
 *
 * @param model AreaDevice
 * @param n1mFormat String? 筛选的起始时间
 * @return Int
 */
internal fun CollectorFragment.maxN1m(model: AreaDevice, n1mFormat: String?): Int {
    // Times compare as strings, so lexicographic order alone decides which entries pass.
    val histories = viewModel.histories.value?.takeIf { it.isNotEmpty() }?.mutableCopyOf()?.filter { it.time >= n1mFormat!! }
    viewModel.areaDevice.value?.n1mHistoryAvg = histories?.map { it.convertData?.toDoubleOrNull() ?: it.data }?.average()

    return model.aggregationByAngle(histories)?.maxOf { it["size"] as Int } ?: 0
}
