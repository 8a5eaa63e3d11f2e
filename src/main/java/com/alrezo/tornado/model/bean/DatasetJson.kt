/*
 * Waits for three deferred JSON strings and hands them, with the device data list, to opDataset.
 */
package com.alrezo.tornado.model.bean

import kotlinx.coroutines.Deferred

private suspend fun AreaDevice.datasetJson(
    data: Deferred<String>,
    dataList: List<DeviceData>,
    byDay: Deferred<String>,
    byMonth: Deferred<String>,
): String {
    // Awaits data, byDay, then byMonth in argument order; a failed deferred rethrows its exception
    // here.
    return opDataset(
        data = data.await(),
        dataList = dataList,
        byDay = byDay.await(),
        byMonth = byMonth.await(),
    )
}
