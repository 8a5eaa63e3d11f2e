/*
 * Pushes a new ECharts option into the fragment's web chart for the selected period toggle,
 * choosing a radar-only layout or a time-series layout with zoom controls. It first needs the
 * largest per-angle sample count for the period, read from viewModel.maxMap or computed on the
 * default dispatcher from the filtered histories. The option is written as a JavaScript object
 * literal in a string template, with opRadar splicing in the radar settings, and is then sent to
 * the web view through runOnChecked before markEmptyDataChart runs.
 */
package com.alrezo.tornado.intelligent.device

import com.lornera.myktx.dayToZero
import com.lornera.myktx.mutableCopyOf
import com.lornera.myktx.n1m
import com.lornera.myktx.n1y
import com.lornera.myktx.n3y
import com.lornera.myktx.n6m
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.lornera.myktx.yearToZero
import com.alrezo.tornado.model.bean.AreaDevice
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CollectorHorizontalFragment.updateChart(
    datasetId: String,
    areaDevice: AreaDevice
) {
    // A cached maximum for the current period wins; on a miss the value is computed here but not
    // written back to maxMap, so each miss recomputes it.
    val opAngles = viewModel.maxMap[viewModel.toggleByPeriod.value] ?: withContext(Dispatchers.Default) {
        // Maps the toggle to a period start in milliseconds: 'all' and any unknown key give null,
        // which means no time filter below, while the other keys come from the myktx calendar
        // helpers applied to the current time.
        val date = when (viewModel.toggleByPeriod.value) {
            "all" -> null
            "today" -> dayToZero(GregorianCalendar())
            "ty" -> yearToZero(GregorianCalendar())
            "n1m" -> n1m(GregorianCalendar())
            "n6m" -> n6m(GregorianCalendar())
            "n1y" -> n1y(GregorianCalendar())
            "n3y" -> n3y(GregorianCalendar())
            else -> null
        }?.timeInMillis
        // A missing or empty history list turns into null data before aggregation; otherwise the
        // copied list is filtered only when a period start exists.
        val data = viewModel.histories.value?.takeIf {
            it.isNotEmpty()
        }?.mutableCopyOf()?.let {
            date?.let { t ->
                it.filter {
                    // Each entry's time string is parsed with simple_yyyyMMddHHmmss, so an
                    // unparsable entry throws; the test is >=, so an entry stamped exactly at the
                    // period start is kept.
                    simple_yyyyMMddHHmmss.parse(it.time)!!.time >= t
                }
            } ?: it
        }
        // The largest 'size' among the per-angle maps becomes the radar maximum, e.g. sizes 3, 9
        // and 4 give 9; a null aggregation makes the block yield 0, while an empty list makes
        // maxOf throw and a non-Int size fails the cast.
        areaDevice.aggregationByAngle(data)?.let { l ->
            l.maxOf { (it["size"] as Int) }
        } ?: return@withContext 0
    }
    // The radar layout is chosen when the dataset id equals the rose text view's tag; it hides
    // both axes, the visual map and the zoom slider, sizes the radar with opAngles, and shows the
    // line series with a zero-width, zero-font mark line.
    val option = if (datasetId == binding.textViewRose.tag) {
        """
                                            {
                                              color: ['rgb(246,31,31)'],
                                              xAxis: { show: false, },
                                              yAxis: [
                                                { id: 'yaxis1', show: false, },
                                                { id: 'yaxis2', show: false, },
                                                { id: 'yaxis3', show: true, },
                                              ],
                                              visualMap: { show: false },
                                              dataZoom: [ { type: 'slider', id: 'slider', show: false, } ],
                                              ${areaDevice.opRadar(opAngles)}
                                              series: [
                                                {
                                                  id: 'line',
                                                  datasetId: '_all_data',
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
        // The time-series layout needs a zoom window start: 'all' begins at the device's
        // createtime, any unknown key falls back to the same start as 'today', and every choice is
        // turned back into a string with simple_yyyyMMddHHmmss.
        val start = when (viewModel.toggleByPeriod.value) {
            "all" -> Calendar.getInstance().apply {
                // An unparsable createtime throws here, so the 'all' period depends on the device
                // carrying a valid creation time.
                time = simple_yyyyMMddHHmmss.parse(areaDevice.createtime)!!
            }
            "today" -> dayToZero(GregorianCalendar())
            "ty" -> yearToZero(GregorianCalendar())
            "n1m" -> n1m(GregorianCalendar())
            "n6m" -> n6m(GregorianCalendar())
            "n1y" -> n1y(GregorianCalendar())
            "n3y" -> n3y(GregorianCalendar())
            else -> dayToZero(GregorianCalendar())
        }.let {
            simple_yyyyMMddHHmmss.format(it.time)
        }
        // The window end is one calendar day after dayToZero of now, so entries from later in the
        // current day still fall inside the zoom window.
        val end = dayToZero(GregorianCalendar()).apply {
            // In the template the zoom span cannot shrink below 1000 * 60 * 15 ms, which is 15
            // minutes, and the dataset ids are swapped compared with the radar layout, e.g. period
            // n1m binds the radar to '_n1m_radar' here but to 'n1m_radar' there.
            add(Calendar.DATE, 1)
        }.let { simple_yyyyMMddHHmmss.format(it.time) }
        """
                                            {
                                              color: ['rgb(246,31,31)'],
                                              xAxis: { show: true, },
                                              yAxis: [
                                                { id: 'yaxis1', show: true, },
                                                { id: 'yaxis2', show: true, },
                                                { id: 'yaxis3', show: false, },
                                              ],
                                              visualMap: { show: true },
                                              dataZoom: [
                                                {
                                                  type: 'inside',
                                                  orient: "horizontal",
                                                  startValue: '$start',
                                                  endValue: '$end',
                                                  minValueSpan: 1000 * 60 * 15
                                                },
                                                {
                                                  type: 'slider',
                                                  startValue: '$start',
                                                  endValue: '$end',
                                                  show: true,
                                                  minValueSpan: 1000 * 60 * 15,
                                                  handleIcon: "M10.7,11.9v-1.3H9.3v1.3c-4.9,0.3-8.8,4.4-8.8,9.4c0,5,3.9,9.1,8.8,9.4v1.3h1.3v-1.3c4.9-0.3,8.8-4.4,8.8-9.4C19.5,16.3,15.6,12.2,10.7,11.9z M13.3,24.4H6.7V23h6.6V24.4z M13.3,19.6H6.7v-1.4h6.6V19.6z",
                                                  handleSize: "80%",
                                                  filterMode: "filter",
                                                  labelFormatter: function (value) {
                                                    return new Date(value).toJSON().substr(0, 19).replace('T', '\n');
                                                  },
                                                  textStyle: { fontSize: 10 },
                                                  left: 70,
                                                  right: 70,
                                                }
                                              ],
                                              ${areaDevice.opRadar(null)}
                                              series: [
                                                {
                                                  id: 'line',
                                                  datasetId: 'all_data',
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
    // The script runs only through runOnChecked; setOption receives false as its second argument,
    // so ECharts merges the new option into the chart's current one instead of replacing it.
    binding.echarts.runOnChecked {
        binding.echarts.evaluateJavascript("javascript:${binding.echarts.echartsInstance}.setOption($option, false);",
            null)
    }
    // Runs on every call in both layouts, after the option has been handed to runOnChecked.
    markEmptyDataChart(areaDevice)
}
