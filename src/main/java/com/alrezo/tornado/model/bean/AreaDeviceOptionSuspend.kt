/*
 * Builds a chart option string, a JavaScript-style object literal, for one device. Day, month and
 * data jobs start concurrently in the caller's scope; the dataset job receives their Deferred
 * handles. The result awaits the dataset and line-series jobs, while the other fragments come from
 * direct device calls.
 */
package com.alrezo.tornado.model.bean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class AreaDeviceOptionSuspend(
  private val list: List<Array<String>>,
  private val device: AreaDevice,
  private val viewType: Int,
  private val tag: String,
  private val dataList: List<DeviceData>,
) {
  suspend fun invoke(scope: CoroutineScope): String {
    val byDay = scope.async {
      byDay(device, list)
    }
    val byMonth = scope.async {
      byMonth(device, list)
    }
    val data = scope.async {
      data(list, device)
    }

    // Only second-column values that parse as numbers count: rows ["a","3"], ["b","n/a"],
    // ["c","5"] give 4.0, no parsable values give NaN, and a row with fewer than two entries
    // throws.
    val averageValue = list.mapNotNull { it[1].toDoubleOrNull() }.average()

    val opGrid = device.opGrid(viewType)
    val opRadar = device.opRadar(null)
    val opXAxis = device.opXAxis(viewType)
    val opYAxis = device.opYAxis(viewType)
    val opYAxis2 = device.opYAxis2(viewType)
    val opYAxis3 = device.opYAxis3(viewType)

    val seriesOfLine = scope.async { seriesOfLine(device, tag, viewType, averageValue, dataList) }

    val opSeriesOfCandlestick = device.opSeriesOfCandlestick(tag)
    val opSeriesOfRadar = device.opSeriesOfRadar(tag)
    // Gets the Deferred handles for data, byDay and byMonth rather than their values.
    val dataset = scope.async { dataset(device, data, dataList, byDay, byMonth) }
    val opVisualMap = device.opVisualMap(viewType)
    val dataZoom = device.dataZoom()
    val tooltip = device.tooltip()

    // Fragments such as opRadar, tooltip and opVisualMap have no comma after them here, so they
    // must carry their own separators; dataZoom is added only when viewType is 2.
    return """
                {
                  color: ['rgb(246,31,31)'],
                  grid: $opGrid,
                  $opRadar
                  xAxis: $opXAxis,
                  yAxis: [
                    $opYAxis,
                    $opYAxis2,
                    $opYAxis3
                  ],
                  $tooltip
                  $opVisualMap
                  dataset: ${dataset.await()},
                  ${if (viewType == 2) dataZoom else ""}
                  series: [
                    ${seriesOfLine.await()},
                    $opSeriesOfCandlestick
                    $opSeriesOfRadar
                  ]
                }
            """.trimIndent()
  }
}
