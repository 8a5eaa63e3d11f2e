/*
 * Drives the collector fragment's ECharts view. loadChartOption formats six calendar boundaries,
 * lets the view model load period data, builds the full option on Dispatchers.Default and applies
 * it to binding.echarts. loadRadarOption switches between rose and line display by merging a
 * partial option through JavaScript. Its size bound comes from viewModel.maxMap or, on a miss,
 * from maxSizeOf, which filters viewModel.histories by a period cutoff before aggregating.
 */
package com.alrezo.tornado.intelligent.device

import android.view.View
import com.lornera.myktx.dayToZero
import com.lornera.myktx.mutableCopyOf
import com.lornera.myktx.n1m
import com.lornera.myktx.n1y
import com.lornera.myktx.n3y
import com.lornera.myktx.n6m
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.lornera.myktx.yearToZero
import com.alrezo.tornado.model.bean.AreaDevice
import com.alrezo.tornado.model.bean.DeviceData
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CollectorFragment.loadChartOption(device: AreaDevice, listData: List<DeviceData>) {
    // Each boundary comes from its own fresh GregorianCalendar run through the named helper,
    // formatted in the simple_yyyyMMddHHmmss pattern that maxSizeOf parses back.
    val todayEnd = simple_yyyyMMddHHmmss.format(dayToZero(GregorianCalendar()).time)
    val yesterDayEnd = simple_yyyyMMddHHmmss.format(n1m(GregorianCalendar()).time)
    val startDayN6m = simple_yyyyMMddHHmmss.format(n6m(GregorianCalendar()).time)
    val startDayN1y = simple_yyyyMMddHHmmss.format(n1y(GregorianCalendar()).time)
    val startDayN3y = simple_yyyyMMddHHmmss.format(n3y(GregorianCalendar()).time)
    val startDayN5y = simple_yyyyMMddHHmmss.format(yearToZero(GregorianCalendar()).time)
    // withContext suspends until loadPeriodData returns, so the option below is built only
    // afterwards.
    withContext(Dispatchers.Default) {
        viewModel.loadPeriodData(this@loadChartOption, device,
            todayEnd, yesterDayEnd, startDayN6m, startDayN1y, startDayN3y, startDayN5y
        )
    }
    val chartOption = withContext(Dispatchers.Default) {
        this@loadChartOption.buildOptionWithData(device, listData, this@loadChartOption)
    }
    binding.echarts.setOption(chartOption) { option: String ->
        binding.imageViewMock.visibility = View.GONE
        binding.processBar.visibility = View.GONE
        // Writes the current period back unchanged; whether observers rerun on an equal value
        // depends on the holder type of toggleByPeriod.
        val periodTag = viewModel.toggleByPeriod.value
        viewModel.toggleByPeriod.value = periodTag
    }
}

internal suspend fun CollectorFragment.loadRadarOption(tag: String, device: AreaDevice) {
    val maxSize = viewModel.maxMap[viewModel.toggleByPeriod.value] ?: withContext(Dispatchers.Default) {
        maxSizeOf(device)
    }

    // The branches swap which series gets the underscore-prefixed dataset id: for period n6m, rose
    // mode uses '_n6m_data' and 'n6m_radar', the other mode 'n6m_data' and '_n6m_radar'.
    val opRadar: String
    val opChart: String
    // Rose mode hides the cartesian axes and line markers and shows the radar dataset
    if (tag == binding.textViewRose.tag) {
        opRadar = device.opRadar(maxSize)
        opChart = """
            {
              color: ['rgb(246,31,31)'],
              xAxis: { show: false, },
              yAxis: [
                { id: 'yaxis1', show: false, },
                { id: 'yaxis2', show: false, },
                { id: 'yaxis3', show: true, },
              ],
              visualMap: { show: false },
              $opRadar
              series: [
                {
                  id: 'line',
                  datasetId: '_${viewModel.toggleByPeriod.value}_data',
                  markLine: {
                    label: { fontSize: 0 },
                    lineStyle: { width: 0 }
                  }
                },
                {
                  id: 'radar',
                  datasetId: '${viewModel.toggleByPeriod.value}_radar',
                }
              ]
            }
        """.trimIndent()
    } else {
        opRadar = device.opRadar(null)
        opChart = """
            {
              color: ['rgb(246,31,31)'],
              xAxis: { show: true, },
              yAxis: [
                { id: 'yaxis1', show: true, },
                { id: 'yaxis2', show: true, },
                { id: 'yaxis3', show: false, },
              ],
              visualMap: { show: true },
              $opRadar
              series: [
                {
                  id: 'line',
                  datasetId: '${viewModel.toggleByPeriod.value}_data',
                  markLine: {
                    label: { fontSize: 8 },
                    lineStyle: { width: 1 }
                  }
                },
                {
                  id: 'radar',
                  datasetId: '_${viewModel.toggleByPeriod.value}_radar',
                }
              ]
            }
        """.trimIndent()
    }
    // ECharts setOption with false as second argument merges into the current option, so
    // components not named here are kept and only listed properties change.
    binding.echarts.runOnChecked {
        binding.echarts.evaluateJavascript(
            "javascript:${binding.echarts.echartsInstance}.setOption(${opChart}, false);", null
        )

    }
    markEmptyDataChart(device)
}

/**
 * Returns the largest aggregated size for histories at or after the period's cutoff; an unknown
 * tag keeps every entry, and a null aggregation result gives 0.
 */
private fun CollectorFragment.maxSizeOf(device: AreaDevice): Int {
    val endTime = when (viewModel.toggleByPeriod.value) {
        "today" -> dayToZero(GregorianCalendar())
        "n1m" -> (n1m(GregorianCalendar()))
        "n6m" -> (n6m(GregorianCalendar()))
        "n1y" -> (n1y(GregorianCalendar()))
        "n3y" -> (n3y(GregorianCalendar()))
        "ty" -> (yearToZero(GregorianCalendar()))
        else -> null
    }

    // Empty or null histories yield null here; otherwise, with a cutoff of 1000 ms, entries at 900
    // and 1200 ms keep only 1200.
    val filterData = viewModel.histories.value?.takeIf { it.isNotEmpty() }?.mutableCopyOf()?.filter {
        if (endTime == null) true
        else simple_yyyyMMddHHmmss.parse(it.time)!!.time >= endTime.timeInMillis
    }
    val result = device.aggregationByAngle(filterData)
    // Each aggregated entry must hold an Int under "size"; sizes 3, 7 and 2 give 7.
    return result?.maxOf { it["size"] as Int } ?: 0
}
