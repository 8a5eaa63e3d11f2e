/*
 * Returns the largest "size" from aggregating a copy of stored histories by angle, or 0 when that
 * aggregation returns null.
 */
package com.alrezo.tornado.intelligent.device

import com.lornera.myktx.mutableCopyOf
import com.alrezo.tornado.model.bean.AreaDevice

/**
 * 判断最大值
 *
 * @param model AreaDevice
 * @return Int
 */
internal fun CollectorFragment.maxAll(model: AreaDevice): Int {
    // An empty list becomes null rather than an empty copy.
    val histories = viewModel.histories.value?.takeIf { it.isNotEmpty() }?.mutableCopyOf()
    return model.aggregationByAngle(histories)?.maxOf { it["size"] as Int } ?: 0
}
