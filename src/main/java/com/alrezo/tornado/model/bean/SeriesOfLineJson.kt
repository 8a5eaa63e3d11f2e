/*
 * Builds a line series through opSeriesOfLine from the tag, view type, average and the extremes of
 * dataList's data values.
 */
package com.alrezo.tornado.model.bean

private fun AreaDevice.seriesOfLineJson(
    tag: String,
    viewType: Int,
    avgOf: Double,
    dataList: List<DeviceData>,
): String {
    // maxOf and minOf throw on an empty dataList; with data 3.0 and 7.5 they give 7.5 and 3.0.
    return opSeriesOfLine(
        tagName = tag,
        viewType = viewType,
        avgOf = avgOf,
        maxOf = dataList.maxOf { it.data },
        minOf = dataList.minOf { it.data },
    )
}
