/*
 * Holds one monitored device record and turns its reading history into ECharts option text for a
 * chart view. analyseParameters compares the latest reading and each parameter's average with that
 * parameter's day or night range, then stores per-parameter flags and red, yellow and green counts
 * on the device. getOption and getOptionSuspend both pad the [time, value] rows with appendDate
 * and then join the strings built by the op* helpers. The suspend variant also adds day and month
 * candlestick aggregates, wind-direction counts, tooltip and zoom, and does this work on
 * Dispatchers.Default. Series pick their data by dataset id, so any tag passed in must name an id
 * that opDataset defines, and the circuits windD and Ten_windD switch most helpers to a
 * compass-based layout.
 */
package com.alrezo.tornado.model.bean

import android.graphics.drawable.Drawable
import com.drake.brv.item.ItemDrag
import com.google.gson.Gson
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.lornera.myktx.compatColor
import com.lornera.myktx.compatDrawable
import com.lornera.myktx.dayToZero
import com.lornera.myktx.mutableCopyOf
import com.lornera.myktx.n1m
import com.lornera.myktx.n1y
import com.lornera.myktx.n3y
import com.lornera.myktx.n6m
import com.lornera.myktx.simple_yyyy
import com.lornera.myktx.simple_yyyyMMdd
import com.lornera.myktx.simple_yyyyMMddHHmm
import com.lornera.myktx.simple_yyyyMMddHHmmss
import com.lornera.myktx.yearToZero
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.baseicons.style24
import com.alrezo.tornado.model.BaseAbsModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

data class AreaDevice(
    var uid: Int,
    var id: String?,
    var name: String?,
    var createtime: String,
    var lastestData: Double?,
    var lastestTime: Long?,
    var concentrator: String?,
    var concentratorName: String?,
    var node: String?,
    var circuit: String?,
    var type: String?,
    var tenantId: Any?,
    var area: String?,
    var longitude: Double?,
    var latitude: Double?,
    var online: Int?,
    var protocol: String?,
    var sequence: Int?,
    var extraNode: Any?,
    var typeName: String?,
    var code: String?,
    var codeValue: String?,
    var maxValue: Double?,
    var minValue: Double?,
    var suitValue: Double?,
    var pcIcon: String?,
    var appIcon: String?,
    var countCrop: Int?,
    var sumAvg: Double?,
    var deviceSingleScore: Double?,
    var echartsPicture: String?,
    var history: List<DeviceData>?,
    var todayHistoryAvg: Double?,
    var n1mHistoryAvg: Double?,
    var n6mHistoryAvg: Double?,
    var n1yHistoryAvg: Double?,
    var n3yHistoryAvg: Double?,
    var tyHistoryAvg: Double?,
    var parametersList: List<GrowParameters>?,
    /** 平均值超出范围的参数个数 */
    var localRed: Int?,
    /** 当前值超出范围的参数个数 */
    var localYellow: Int?,
    /** 当前值与平均值都在范围内的参数个数 */
    var localGreen: Int?,
    override var itemOrientationDrag: Int = 0,
    @Transient
    var localLastestData: String? = null,
    var isAlerting: Int? = null,
    var latestParameter: GrowParameters?
) : BaseAbsModel(), ItemDrag {
    /** The device's state as the server words it: 禁用, 异常 or 正常. */
    var deviceStatus: String? = null

    /**
     * For windD and Ten_windD the getter does not return the stored text alone. It concatenates
     * text built from the stored value and from lastestData. Every other circuit reads back
     * exactly what was assigned.
     */
    var convertData: String? = null
        get() = when (circuit) {
            "windD", "Ten_windD" -> (field ?: lastestData.toString()) + field?.let { lastestData.toString() }
            else -> field
        }

    /**
     * Wind circuits always report a degree sign, whatever was assigned. Other circuits get the
     * stored value back, and opYAxis shows it as the axis name.
     */
    var unit: String? = null
        get() = when (circuit) {
            "windD", "Ten_windD" -> {
                "°"
            }
            else -> field
        }

    var job: Job? = null

    /**
     * Checks each GrowParameters entry against the range for the current hour, then tallies the
     * flags into the device's counters. The per-parameter flags are only ever set to true here and
     * never cleared. An entry flagged by an earlier call therefore stays flagged after a later
     * one.
     */
    fun analyseParameters() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Hours 6 through 18 inclusive count as day, so 18:59 still uses the day range and 19:00
        // switches to the night range.
        val dayFlag: Boolean = hour in 6..18

        // Nothing is checked when lastestData is null. In that case every parameter keeps its
        // earlier flags, but the counts below are still recomputed.
        parametersList?.forEach { parameters ->
            lastestData?.toDouble()?.let {
                // The matching min and max are unwrapped with !!. A parameter missing a bound for
                // the current period throws a NullPointerException, which ends the pass before any
                // count is updated.
                val range =
                    if (dayFlag) parameters.dayMin!! to parameters.dayMax!!
                    else parameters.nightMin!! to parameters.nightMax!!

                // Example: at 20:00 with nightMin 10, nightMax 20 and a reading of 25, the reading
                // lies outside 10..20, so the entry is marked yellow. The range is inclusive, so a
                // reading of exactly 20 counts as in range.
                if (lastestData!! !in range.first..range.second) {
                    parameters.localYellow = true
                }

                // The average test, and with it the green flag, runs only when the parameter has
                // an average. Without one, localGreen keeps whatever value it had.
                parameters.average?.toDouble()?.let {
                    if (parameters.average!! !in range.first..range.second) {
                        parameters.localRed = true
                    }

                    // Green means neither flag is set. In the example above the entry stays
                    // non-green even if its average of 15 is inside the range.
                    parameters.localGreen =
                        parameters.localYellow != true && parameters.localRed != true
                }
            }
        }

        // The counts stay null when parametersList is null. Otherwise each is the number of
        // entries whose flag is exactly true, so one entry can add to both red and yellow.
        localRed = parametersList?.count { it.localRed == true }
        localYellow = parametersList?.count { it.localYellow == true }
        localGreen = parametersList?.count { it.localGreen == true }
    }

    /**
     * Returns grey when the last reading is later than today's boundary from dayToZero. Returns
     * red when the reading is older or there is no timestamp.
     */
    fun getUpdateTimeColorResource(): Int {
        return if(lastestTime != null && lastestTime!! > dayToZero(GregorianCalendar()).timeInMillis) R.color.grey_v4 else R.color.red_error
    }

    /**
     * Returns null when lastestTime is absent; otherwise formats the epoch millis with
     * simple_yyyyMMddHHmm.
     */
    fun getLastestTimeString(): String? =
         lastestTime?.let { simple_yyyyMMddHHmm.format(Date(it)) }

    /**
     * Only online == 1 counts as online. Zero, any other number and null all give the grey
     * resource, which compatDrawable turns into a drawable.
     */
    fun getOnlineColorDrawable(): Drawable =
        MyApplication.instance.compatDrawable(if (online == 1) R.color.green_v5 else R.color.grey_v4)

    /**
     * Uses the same online rule as getOnlineColorDrawable, resolved to a colour int on every read.
     */
    val onlineColor: Int get() = MyApplication.instance.compatColor(if (online == 1) R.color.green_v5 else R.color.grey_v4)

    /**
     * Recomputed on each read, so the colour turns red once the day boundary passes with no newer
     * reading.
     */
    val updateTimeColor: Int get() = MyApplication.instance.compatColor( getUpdateTimeColorResource() )


    /**
     * Items at rest (itemOrientationDrag 0) get an opaque white background. Any other drag value
     * gives the translucent white one.
     */
    val backColor get(): Drawable = MyApplication.instance.compatDrawable(if (itemOrientationDrag == 0) R.color.white else R.color.transparency_white_aa)

    /**
     * Each access builds a new IconicsDrawable with the style24 styling applied.
     */
    val topIcon: IconicsDrawable get() = IconicsDrawable(MyApplication.instance, GoogleMaterial.Icon.gmd_vertical_align_top).style24()


    @JvmOverloads
    fun getOption(dataList: List<DeviceData>? = history, tag: String = "lastestTime_data", viewType: Int = 0): String {
        // A null or empty list returns the empty option object. This also keeps maxOf and minOf
        // below from throwing on an empty list.
        dataList ?: return "{}"
        dataList.takeIf { it.isNotEmpty() } ?: return "{}"
        // Each row becomes [time, value]. Wind circuits plot the numeric angle; other circuits
        // prefer convertData and fall back to data. also(::appendDate) pads the list before Gson
        // serializes it, so the JSON carries the '-' boundary rows.
        val dataJson = Gson().toJson((dataList.map { arrayOf(it.time, (if (circuit == "windD" || circuit == "Ten_windD") it.data else it.convertData ?: it.data).toString()) }.toMutableList()).also(::appendDate))
        // Averages only the rows whose convertData parses as a number. If none do, average() of an
        // empty list is NaN, and NaN fails every comparison with sumAvg in opSeriesOfLine.
        val avgOfList = dataList.mapNotNull { it.convertData?.toDoubleOrNull() }.average()
        // Max and min use the raw data field, not convertData. They only decide whether the max
        // and min mark lines use yAxis or type.
        val maxOfList = dataList.maxOf { it.data }
        val minOfList = dataList.minOf { it.data }
        // This lighter option has no tooltip, zoom, visual map or radar. It passes no dataList or
        // aggregates to opDataset, so every *_radar dataset and both aggregate sources come out
        // empty.
        return """
                {
                  color: ['rgb(246,31,31)'],
                  grid: ${opGrid(viewType)},
                  xAxis: ${opXAxis(viewType)},
                  yAxis: [
                    ${opYAxis(viewType)},
                    ${opYAxis2(viewType)}
                  ],
                  dataset: ${opDataset(dataJson = dataJson)},
                  series: [
                    ${opSeriesOfLine(tag, viewType, avgOfList, maxOfList, minOfList)},
                    ${opSeriesOfCandlestick(tag)}
                  ]
                }
            """.trimIndent()
    }

    /**
     * Builds the full option. It uses the same rows and statistics as getOption and adds day and
     * month candlestick aggregates, the wind visual map and radar, tooltip, zoom and the radar
     * series. The heavy work runs on Dispatchers.Default, and the caller resumes with the finished
     * string.
     */
    suspend fun getOptionSuspend(dataList: List<DeviceData>?, tag: String = "today_data", viewType: Int = 0): String {
        dataList ?: return "{}"
        dataList.takeIf { it.isNotEmpty() } ?: return "{}"
        // The row list is built on the caller's dispatcher and then changed by appendDate inside
        // withContext. It is a local list, so the padding rows are in place before both
        // aggregations read it.
        val dataJson = dataList.map { arrayOf(it.time, (if (circuit == "windD" || circuit == "Ten_windD") it.data else it.convertData ?: it.data).toString()) }.toMutableList()
        return withContext<String?>(Dispatchers.Default) {
            appendDate(dataJson)
            val avgOfList = dataList.mapNotNull { it.convertData?.toDoubleOrNull() }.average()
            val maxOfList = dataList.maxOf { it.data }
            val minOfList = dataList.minOf { it.data }
            val gson = Gson()
            // The aggregations read the padded rows, so each boundary date from appendDate can
            // form its own day or month group. A group holding only padding comes out as [key,
            // '-', '-', '-', '-'].
            val historyByDay = gson.toJson(aggregationByDay(dataJson))
            // The radar maximum passed to opRadar is the largest direction count, so the most
            // frequent direction reaches the rim. A null or zero maximum falls back to the radar
            // with no indicators.
            val historyByMonth = gson.toJson(aggregationByMonth(dataJson))
            """
                {
                  color: ['rgb(246,31,31)'],
                  grid: ${opGrid(viewType)},
                  ${opVisualMap(viewType)}
                  xAxis: ${opXAxis(viewType)},
                  yAxis: [
                    ${opYAxis(viewType)},
                    ${opYAxis2(viewType)}
                  ],
                  ${opRadar(aggregationByAngle(dataList)?.maxOfOrNull { it["size"] as Int })}
                  ${tooltip()}
                  ${dataZoom()}
                  dataset: ${opDataset(gson.toJson(dataJson), dataList, historyByDay, historyByMonth)},
                  series: [
                    ${opSeriesOfLine(tag, viewType, avgOfList, maxOfList, minOfList)},
                    ${opSeriesOfCandlestick(tag)},
                    ${opSeriesOfRadar(tag)}
                  ]
                }
            """.trimIndent()
        } ?: "{}"
    }

    /**
     * Wind circuits get no tooltip and no shared axis pointer. For other circuits a click triggers
     * the axis pointer with cross-hair labels while the tooltip box stays hidden. xAxisIndex 'all'
     * links the pointer across every x axis. The trailing comma lets the text drop straight into
     * the option object.
     */
    private fun tooltip() = if (circuit == "windD" || circuit == "Ten_windD")
        ""
    else """
        tooltip: {
          show: true,
          trigger: 'axis',
          triggerOn: 'click',
          showContent: false,
          axisPointer: {
            type: 'cross',
            label: {
              show: true,
              backgroundColor: '#777'
            }
          },
          backgroundColor: 'rgba(255, 255, 255, 0.8)'
        },
        axisPointer: {
          link: { xAxisIndex: 'all' },
          label: {
            backgroundColor: '#777',
          }
        },
    """.trimIndent()

    /**
     * Both zoom components open on the window from today's boundary to one day later, so the chart
     * first shows the current day even when the data spans years. A minValueSpan of 1000 * 60 * 15
     * milliseconds stops zooming in below fifteen minutes.
     */
    private fun dataZoom(): String {
        // startValue and endValue use simple_yyyyMMddHHmmss, the same pattern as the row times, so
        // they line up with the dataset's time values.
        val startValue = simple_yyyyMMddHHmmss.format(dayToZero(GregorianCalendar()).time)
        // The slider label uses JavaScript's toJSON, which prints UTC. The output is cut to
        // nineteen characters and the T becomes a line break.
        val endValue = simple_yyyyMMddHHmmss.format(dayToZero(GregorianCalendar()).apply { add(Calendar.DATE, +1) }.time)
        return """
            dataZoom: [
              {
                type: 'inside',
                id: 'inside',
                orient: "horizontal",
                startValue: '$startValue',
                endValue: '$endValue',
                minValueSpan: 1000 * 60 * 15
              },
              {
                type: 'slider',
                id: 'slider',
                startValue: '$startValue',
                endValue: '$endValue',
                minValueSpan: 1000 * 60 * 15,
                handleIcon: "M10.7,11.9v-1.3H9.3v1.3c-4.9,0.3-8.8,4.4-8.8,9.4c0,5,3.9,9.1,8.8,9.4v1.3h1.3v-1.3c4.9-0.3,8.8-4.4,8.8-9.4C19.5,16.3,15.6,12.2,10.7,11.9z M13.3,24.4H6.7V23h6.6V24.4z M13.3,19.6H6.7v-1.4h6.6V19.6z",
                handleSize: "80%",
                labelFormatter: function (value) {
                  return new Date(value).toJSON().substr(0, 19).replace('T', '\n');
                },
                textStyle: { fontSize: 10 },
                left: 70,
                right: 70,
              }
            ],
        """.trimIndent()
    }

    /**
     * Only wind circuits get a radar component. Its sixteen indicators run from 360 down to 22.5
     * in steps of 22.5, the same descending order aggregationByAngle sorts by. All indicators
     * share one max, so the counts are comparable. A null or zero max yields an empty indicator
     * list with the axis line hidden.
     */
    fun opRadar(max: Int?) : String {
        return when(circuit) {
            "windD", "Ten_windD" -> {
                if (max == null || max == 0)
                    """
                        radar: {
                          id: 'radar',
                          axisName: {
                            fontSize: 8,
                            formatter: function (value, indicator) {
                              return indicator.name;
                            }
                          },
                          axisLine: { show: false },
                          indicator: []
                        },
                    """.trimIndent()
                else
                    """
                        radar: {
                          id: 'radar',
                          axisName: {
                            fontSize: 8,
                            formatter: function (value, indicator) {
                              return indicator.name;
                            }
                          },
                          axisLine: { show: true },
                          indicator: [
                            { index: 360.0, name: '北风', max: $max },
                            { index: 337.5, name: '北西北风', max: $max },
                            { index: 315.0, name: '西北风', max: $max },
                            { index: 292.5, name: '西西北风', max: $max },
                            { index: 270.0, name: '西风', max: $max },
                            { index: 247.5, name: '西西南风', max: $max },
                            { index: 225.0, name: '西南风', max: $max },
                            { index: 202.5, name: '南西南风', max: $max },
                            { index: 180.0, name: '南风', max: $max },
                            { index: 157.5, name: '南东南风', max: $max },
                            { index: 135.0, name: '东南风', max: $max },
                            { index: 112.5, name: '东东南风', max: $max },
                            { index: 90.0, name: '东风', max: $max },
                            { index: 67.5, name: '东东北风', max: $max },
                            { index: 45.0, name: '东北风', max: $max },
                            { index: 22.5, name: '北东北风', max: $max },
                          ]
                        },
                    """.trimIndent()
            }
            else -> ""
        }
    }

    /**
     * Colours wind-direction values by quarter: above 315 and (0, 45] are north, (45, 135] east,
     * (135, 225] south and (225, 315] west. For example, 100 falls in the east piece. An angle of
     * exactly 0 matches no piece and takes the outOfRange grey. The legend shows only when
     * viewType is not 0.
     */
    private fun opVisualMap(viewType : Int) = when (circuit) {
        "windD", "Ten_windD" -> """
        visualMap: {
          id: 'visualMap',
          show: ${viewType != 0},
          top: 0,
          right: 'center',
          orient: 'horizontal',
          inverse: true,
          selectedMode: 'multiple',
          z: 7,
          itemWidth: 40,
          itemHeight: 18,
          textGap: -31,
          textStyle: {
            fontSize: 11,
            color: '#fff',
          },
          pieces: [
            {
              label: '北风',
              gt: 315,
              color: '#d82a2c'
            },
            {
              label: '北风',
              gt: 0,
              lte: 45,
              color: '#d82a2c'
            },
            {
              label: '东风',
              gt: 45,
              lte: 135,
              color: '#225ea2'
            },
            {
              label: '南风',
              gt: 135,
              lte: 225,
              color: '#EB8835'
            },
            {
              label: '西风',
              gt: 225,
              lte: 315,
              color: '#0e9951'
            },
          ],
          outOfRange: {
            color: '#CCCCCC'
          }
        },
        """.trimIndent()
        else -> ""
    }

    /**
     * Groups rows by their exact angle value, so 90.0 and 90.1 form separate entries. An angle of
     * 0.0 is filed under index 360.0 to match the north indicator. Returns null for a null or
     * empty list, and otherwise sorts entries by index from highest to lowest.
     */
    fun aggregationByAngle(list: List<DeviceData>?): List<Map<String, Any>>? {
        return list.takeIf { !it.isNullOrEmpty() }?.groupBy { it.data }?.map { entry ->
            mapOf<String, Any>(
                "index" to (entry.key.takeIf { it != 0.0 } ?: 360.0),
                "name" to (entry.value.first().convertData?.let {
                    // The name comes from the group's first row: its convertData with every '-'
                    // removed and 风 appended if missing. When convertData is null, the raw angle
                    // is used. Example: three rows at 90.0 whose first convertData is 东 give
                    // {index 90.0, name 东风, size 3}.
                    val replace = it.replace("-", "")
                    if (replace.contains("风")) {
                        replace
                    } else {
                        "$replace" + "风"
                    }
                } ?: entry.value.first().data),
                "size" to entry.value.size
            )
        }?.sortedByDescending { it["index"] as Double }
    }

    /**
     * Builds one candlestick row per month as [key, open, close, low, high], the value order
     * ECharts candlestick series read. Open and close are the first and last values by parsed
     * time. The key is the first seven characters of the time text, and a shorter string throws.
     */
    private fun aggregationByMonth(list: List<Array<String>>): List<Array<String>>? {
        return list.takeIf { it.isNotEmpty() }
            ?.groupBy { it[0].substring(0,7) }?.map { entry ->
                val sorted = entry.value.sortedBy { simple_yyyyMMddHHmmss.parse(it[0]) }
                    .let { rows -> rows.filter { it[1] != "-" }.ifEmpty { rows } }
                // High and low scan the whole group, including '-' rows. A non-numeric value ranks
                // as Double.MIN_VALUE for the maximum and as Double.MAX_VALUE for the minimum.
                // groupBy never yields an empty group, so the !! below holds.
                val maxData = entry.value.maxByOrNull { it[1].toDoubleOrNull() ?: Double.MIN_VALUE }
                val minData = entry.value.minByOrNull { it[1].toDoubleOrNull() ?: Double.MAX_VALUE }
                // first and last come from the time-sorted group, skipping "-" padding rows when
                // a numeric row exists.
                arrayOf(entry.key, sorted.first()[1], sorted.last()[1], minData!![1], maxData!![1])
            }?.toList()
    }

    /**
     * Same candlestick aggregation as aggregationByMonth, keyed instead by the text before the
     * first space, which is each row's date part. Any time that simple_yyyyMMddHHmmss cannot parse
     * throws, and the exception propagates out of getOptionSuspend.
     */
    private fun aggregationByDay(list: List<Array<String>>): List<Array<String>>? {
        return list.takeIf { it.isNotEmpty() }
            ?.groupBy { it[0].substringBefore(" ") }?.map { entry ->
                val sorted = entry.value.sortedBy { simple_yyyyMMddHHmmss.parse(it[0]) }
                    .let { rows -> rows.filter { it[1] != "-" }.ifEmpty { rows } }
                // As in the month version, a day made only of padding rows yields '-' for all four
                // values.
                val maxData = entry.value.maxByOrNull { it[1].toDoubleOrNull() ?: Double.MIN_VALUE }
                val minData = entry.value.minByOrNull { it[1].toDoubleOrNull() ?: Double.MAX_VALUE }
                // first and last come from the time-sorted group, skipping "-" padding rows when
                // a numeric row exists.
                arrayOf(
                    entry.key,
                    sorted.first()[1],
                    sorted.last()[1],
                    minData!![1],
                    maxData!![1]
                )
            }?.toList()
    }

    /**
     * Adds rows marked '-' at the boundaries the dataset filters cut at, so the time axis and each
     * period filter have a point at their start even when no reading falls there. ECharts reads
     * '-' as an empty value. The body runs inside runCatching, so a failure such as an unparseable
     * createtime silently skips the remaining additions and keeps the rows already added.
     */
    private fun appendDate(list: MutableList<Array<String>>) {
        runCatching {
            GregorianCalendar().apply {
                // Starts from the last row's time. Padding has not been added yet, so this is the
                // last data row. Falls back to now when that time does not parse. Both callers
                // return early on empty input, so list.last() has a row.
                time = runCatching { simple_yyyyMMddHHmmss.parse(list.last()[0]) }.getOrNull()
                    ?: Date()
                // The return values of dayToZero and yearToZero are ignored here; the calls are
                // used for their effect on this calendar.
                dayToZero(this)
                // These two rows bracket the day of the last reading: its boundary and the same
                // point one day later.
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))
                add(Calendar.DATE, +1)
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))
                // Resetting to now makes the following boundaries count back from today rather
                // than from the last reading.
                timeInMillis = System.currentTimeMillis()
                dayToZero(this)
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))

                // The offsets accumulate. After -1 month the calendar is one month back; -5 then
                // gives six months, -6 gives twelve, and -2 years gives three years back from
                // today's boundary.
                add(Calendar.MONTH, -1)
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))
                add(Calendar.MONTH, -5)
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))
                add(Calendar.MONTH, -6)
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))
                add(Calendar.YEAR, -2)
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))

                // A fresh reset is needed because the calendar is three years back at this point.
                // yearToZero then supplies the year-boundary row.
                timeInMillis = System.currentTimeMillis()
                yearToZero(this)
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(time), "-"))

                // createtime is parsed and reformatted rather than copied, so its row uses the
                // same layout as the others. It marks the start of the device's whole history for
                // the all_* filters.
                list.add(arrayOf(simple_yyyyMMddHHmmss.format(simple_yyyyMMddHHmmss.parse(createtime)), "-"))
            }
        }
    }

    /**
     * Emits the ECharts dataset array. Raw rows are sorted newest first into sortData, and each
     * period dataset filters that with a '>=' threshold on dimension 0 parsed as time. The day and
     * month aggregates get the same chain of sort and filters. Series choose among these by id, so
     * these ids are the valid tag values. Each *_radar dataset holds a single row of direction
     * counts.
     */
    private fun opDataset(
        dataJson: String,
        dataList: List<DeviceData>? = null,
        historyByDay: String? = null,
        historyByMonth: String? = null
    ): String {
        // The latest filters use only the date of the last reading, so they keep that whole day's
        // rows. With no lastestTime they use the current date.
        val lastestTimeStr = simple_yyyyMMdd.format(Date(lastestTime ?: System.currentTimeMillis()))
        val todayStr = simple_yyyyMMdd.format(dayToZero(GregorianCalendar()).time)
        val n1mStr = simple_yyyyMMdd.format(n1m(GregorianCalendar()).time)
        val n6mStr = simple_yyyyMMdd.format(n6m(GregorianCalendar()).time)
        val n1yStr = simple_yyyyMMdd.format(n1y(GregorianCalendar()).time)
        val n3yStr = simple_yyyyMMdd.format(n3y(GregorianCalendar()).time)
        // tyStr holds only the year. The filters append -01 to it, while filterWindValueBy
        // compares times against the bare year string, which as a prefix keeps every time in that
        // year and later.
        val tyStr = simple_yyyy.format(yearToZero(GregorianCalendar()).time)
        // allStr, allStr2 and allStr3 hold the same value: the part of createtime before its first
        // space.
        val allStr = createtime.substringBefore(" ")
        val filteredByDay = (historyByDay ?: "[]")
        val allStr2 = createtime.substringBefore(" ")
        val filteredByMonth = (historyByMonth ?: "[]")
        val allStr3 = createtime.substringBefore(" ")
        // For non-wind circuits this call and every other filterWindValueBy call return an empty
        // string, so each *_radar source becomes the empty row [].
        val appTodayAvg = filterWindValueBy(dataList, todayStr)
        //language=JSON5
        return """
            [
              {
                id: 'data',
                sourceHeader: false,
                source: $dataJson
              },
              {
                id: 'sortData',
                fromDatasetId: 'data',
                transform: {
                  type: 'sort',
                  config: { dimension: 0, order: 'desc', parser: 'time' }
                }
              },
              {
                id: 'lastestTime_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$lastestTimeStr', parser: 'time' }
                }
              },
              {
                id: 'today_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$todayStr', parser: 'time' }
                }
              },
              {
                id: 'n1m_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n1mStr', parser: 'time' }
                }
              },
              {
                id: 'n6m_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n6mStr', parser: 'time' }
                }
              },
              {
                id: 'n1y_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n1yStr', parser: 'time' }
                }
              },
              {
                id: 'n3y_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n3yStr', parser: 'time' }
                }
              },
              {
                id: 'ty_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '${tyStr}-01', parser: 'time' }
                }
              },
              {
                id: 'all_data',
                fromDatasetId: 'sortData',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$allStr', parser: 'time' }
                }
              },
              {
                id: 'dataByDay',
                sourceHeader: false,
                source: $filteredByDay
              },
              {
                id: 'sortDataByDay',
                fromDatasetId: 'dataByDay',
                transform: {
                  type: 'sort',
                  config: { dimension: 0, order: 'desc', parser: 'time' }
                }
              },
              {
                id: 'lastestTime_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$lastestTimeStr', parser: 'time' }
                }
              },
              {
                id: 'today_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$todayStr', parser: 'time' }
                }
              },
              {
                id: 'n1m_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n1mStr', parser: 'time' }
                }
              },
              {
                id: 'n6m_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n6mStr', parser: 'time' }
                }
              },
              {
                id: 'n1y_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n1yStr', parser: 'time' }
                }
              },
              {
                id: 'n3y_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n3yStr', parser: 'time' }
                }
              },
              {
                id: 'ty_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '${tyStr}-01', parser: 'time' }
                }
              },
              {
                id: 'all_byDay',
                fromDatasetId: 'sortDataByDay',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$allStr2', parser: 'time' }
                }
              },
              {
                id: 'dataByMonth',
                sourceHeader: false,
                source: $filteredByMonth
              },
              {
                id: 'sortDataByMonth',
                fromDatasetId: 'dataByMonth',
                transform: {
                  type: 'sort',
                  config: { dimension: 0, order: 'desc', parser: 'time' }
                }
              },
              {
                id: 'lastestTime_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$lastestTimeStr', parser: 'time' }
                }
              },
              {
                id: 'today_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$todayStr', parser: 'time' }
                }
              },
              {
                id: 'n1m_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n1mStr', parser: 'time' }
                }
              },
              {
                id: 'n6m_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n6mStr', parser: 'time' }
                }
              },
              {
                id: 'n1y_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n1yStr', parser: 'time' }
                }
              },
              {
                id: 'n3y_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$n3yStr', parser: 'time' }
                }
              },
              {
                id: 'ty_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '${tyStr}-01', parser: 'time' }
                }
              },
              {
                id: 'all_byMonth',
                fromDatasetId: 'sortDataByMonth',
                transform: {
                  type: 'filter',
                  config: { dimension: 0, '>=': '$allStr3', parser: 'time' }
                }
              },
              {
                id: 'today_radar',
                source: [${appTodayAvg ?: "[]"}]
              },
              {
                id: 'n1m_radar',
                source: [${filterWindValueBy(dataList, n1mStr)}]
              },
              {
                id: 'n6m_radar',
                source: [${filterWindValueBy(dataList, n6mStr)}]
              },
              {
                id: 'n1y_radar',
                source: [${filterWindValueBy(dataList, n1yStr)}]
              },
              {
                id: 'n3y_radar',
                source: [${filterWindValueBy(dataList, n3yStr)}]
              },
              {
                id: 'ty_radar',
                source: [${filterWindValueBy(dataList, tyStr)}]
              },
              {
                id: 'all_radar',
                source: [${filterWindValueBy(dataList)}]
              },
            ]
        """.trimIndent()
    }

    /**
     * For wind circuits, counts readings per exact angle and returns the counts as a JSON array in
     * descending angle order. It can first keep only rows whose time string sorts at or after
     * startFormat. That test is a plain string comparison, so it follows time order only while
     * both strings begin with the same year-first layout. Returns an empty string for non-wind
     * circuits, a null or empty list, or when no row passes.
     */
    private fun filterWindValueBy(dataList: List<DeviceData>?, startFormat: String? = null): String {
        return when (circuit) {
            "windD", "Ten_windD" -> {
                val filtered =
                    dataList?.takeIf { it.isNotEmpty() }?.mutableCopyOf()?.filter { datum ->
                        startFormat?.let {
                            datum.time.compareTo(it) >= 0
                        } ?: true
                    }?.takeIf { it.isNotEmpty() }
                // Example: angles 90, 90 and 180 give aggregation entries for 180 then 90, so the
                // result is [1,2].
                return if (filtered == null)
                    ""
                else
                    Gson().toJson(aggregationByAngle(filtered)?.map { it["size"] as Int })
            }
            else -> ""
        }
    }

    /**
     * Candlestick series reads the same dataset id as the line series; wind circuits omit it.
     */
    private fun opSeriesOfCandlestick(tag: String) = when (circuit) {
        "windD", "Ten_windD" -> ""
        else -> """
        {
          id: 'candlestick',
          datasetId: '$tag',
          z: 6,
          showSymbol: false,
          type: 'candlestick',
          itemStyle: {
            color: 'rgba(246,31,31,0.1)',
            borderColor: 'rgb(246,31,31)',
          },
        },
        """.trimIndent()
    }

    /**
     * Radar series shown only for wind circuits; it reads the "_"-prefixed dataset for the tag,
     * which no dataset defines, so it starts hidden in the line view until the rose toggle points
     * it at the period's radar dataset.
     */
    private fun opSeriesOfRadar(dataTag: String) : String {
        return when(circuit) {
            "windD", "Ten_windD" -> {
                // The series keeps the fixed id 'radar', which ECharts uses to match and merge
                // this series when a later option with the same id is set.
                val id = "radar"
                val type = "radar"
                """
                    {
                        id: '$id',
                        type: '$type',
                        symbolSize: 0,
                        areaStyle: {
                          opacity: 0.3
                        },
                        lineStyle: {
                          width: 1
                        },
                        label: {
                          fontSize: 8,
                          show: true,
                          color: '#000'
                        },
                        datasetId: '_$dataTag',
                      }
                """.trimIndent()
            }
            else -> ""
        }
    }

    /**
     * Both branches emit a series with id 'line' that reads the dataset named by tag. Wind
     * circuits get two mark lines, the current average and the history value sumAvg. Each is
     * labelled by compass sector with half-width 22.5 / 2 = 11.25, so 100 lies in (78.75, 101.25]
     * and reads 东风. In viewType 0 the labels swap top and bottom depending on whether avgOfList
     * exceeds sumAvg. Other circuits add a gradient area and max and min markers; when maxData
     * equals minData, those lines use yAxis instead of type.
     */
    private fun opSeriesOfLine(tag: String, viewType: Int, avgOfList: Double?, maxData: Double, minData: Double) = when (circuit) {
        "windD", "Ten_windD" -> {
            """
                {
                  id: 'line',
                  datasetId: '$tag',
                  showSymbol: false,
                  type: 'line',
                  lineStyle: { type: 'solid', width: 1, },
                  smooth: true,
                  markLine: {
                    silent: true,
                    symbol: ['none', 'none'],
                    label: { distance: 1, color: 'rgb(187,187,187)', fontSize: 8 },
                    lineStyle: { width: 0.6, color: 'rgb(187,187,187)' },
                    data: [
                      {
                        name: '平均值',
                        type: 'average',
                        label: {
                          backgroundColor: '#fff',
                          position: '${if (viewType == 0) if (sumAvg != null && avgOfList != null && avgOfList > sumAvg!!) "insideEndTop" else "insideEndBottom" else "end"}',
                          formatter: function format(params) {
                            var a = params.value;
                            let h = 22.5 / 2;
                            if (a > 22.5 - h && a <= 22.5 + h) {
                              return '区间 北东北风';
                            } else if (a > 45 - h && a <= 45 + h) {
                              return '区间 东北风';
                            } else if (a > 67.5 - h && a <= 67.5 + h) {
                              return '区间 东东北风';
                            } else if (a > 90 - h && a <= 90 + h) {
                              return '区间 东风';
                            } else if (a > 112.5 - h && a <= 112.5 + h) {
                              return '区间 东东南风';
                            } else if (a > 135 - h && a <= 135 + h) {
                              return '区间 东南风';
                            } else if (a > 157.5 - h && a <= 157.5 + h) {
                              return '区间 南东南风';
                            } else if (a > 180 - h && a <= 180 + h) {
                              return '区间 南风';
                            } else if (a > 202.5 - h && a <= 202.5 + h) {
                              return '区间 南西南风';
                            } else if (a > 225 - h && a <= 225 + h) {
                              return '区间 西南风';
                            } else if (a > 247.5 - h && a <= 247.5 + h) {
                              return '区间 西西南风';
                            } else if (a > 270 - h && a <= 270 + h) {
                              return '区间 西风';
                            } else if (a > 292.5 - h && a <= 292.5 + h) {
                              return '区间 西西北风';
                            } else if (a > 315 - h && a <= 315 + h) {
                              return '区间 西北风';
                            } else if (a > 337.5 - h && a <= 337.5 + h) {
                              return '区间 北西北风';
                            } else if ((a > 360 - h && a <= 360) || (a >= 0 && a <= h)) {
                              return '区间 北风';
                            } else {
                              return '';
                            }
                          }
                        }
                      },
                      {
                        yAxis: ${sumAvg ?: "'null'"},
                        label: {
                          position: '${if (viewType == 0) if (sumAvg != null && avgOfList != null && avgOfList > sumAvg!!) "insideEndBottom" else "insideEndTop" else "end"}',
                          formatter: function format(params) {
                            var a = params.value;
                            let h = 22.5 / 2;
                            if (a > 22.5 - h && a <= 22.5 + h) {
                              return '历史 北东北风';
                            } else if (a > 45 - h && a <= 45 + h) {
                              return '历史 东北风';
                            } else if (a > 67.5 - h && a <= 67.5 + h) {
                              return '历史 东东北风';
                            } else if (a > 90 - h && a <= 90 + h) {
                              return '历史 东风';
                            } else if (a > 112.5 - h && a <= 112.5 + h) {
                              return '历史 东东南风';
                            } else if (a > 135 - h && a <= 135 + h) {
                              return '历史 东南风';
                            } else if (a > 157.5 - h && a <= 157.5 + h) {
                              return '历史 南东南风';
                            } else if (a > 180 - h && a <= 180 + h) {
                              return '历史 南风';
                            } else if (a > 202.5 - h && a <= 202.5 + h) {
                              return '历史 南西南风';
                            } else if (a > 225 - h && a <= 225 + h) {
                              return '历史 西南风';
                            } else if (a > 247.5 - h && a <= 247.5 + h) {
                              return '历史 西西南风';
                            } else if (a > 270 - h && a <= 270 + h) {
                              return '历史 西风';
                            } else if (a > 292.5 - h && a <= 292.5 + h) {
                              return '历史 西西北风';
                            } else if (a > 315 - h && a <= 315 + h) {
                              return '历史 西北风';
                            } else if (a > 337.5 - h && a <= 337.5 + h) {
                              return '历史 北西北风';
                            } else if ((a > 360 - h && a <= 360) || (a >= 0 && a <= h)) {
                              return '历史 北风';
                            } else {
                              return '';
                            }
                          }
                        }
                      }
                    ]
                  },
                }
                """.trimIndent()
        }
        else -> {
            """
            {
              id: 'line',
              datasetId: '$tag',
              z: 6,
              showSymbol: false,
              type: 'line',
              areaStyle: {
                opacity: 1,
                color: {
                  type: 'linear',
                  x: 0,
                  y: 0,
                  x2: 0,
                  y2: 1,
                  colorStops: [
                    { offset: 0, color: 'rgba(246,31,31,0.3)' },
                    { offset: 1, color: 'rgba(246,31,31,0)' }
                  ],
                  global: false
                }
              },
              lineStyle: { type: 'solid', width: 1, opacity: 1, },
              smooth: true,
              markPoint: {
                data: [
                  {
                    type: 'max',
                    itemStyle: { color: 'rgba(246,31,31,0)' },
                    label: {
                      color: 'rgb(187,187,187)',
                      position: 'top',
                      fontSize: 8,
                      distance: -40,
                      formatter: '▲{c}'
                    }
                  },
                  {
                    type: 'min',
                    itemStyle: { color: 'rgba(246,31,31,0)' },
                    label: {
                      color: 'rgb(187,187,187)',
                      position: 'bottom',
                      fontSize: 8,
                      formatter: '▼{c}'
                    }
                  }
                ]
              },
              markLine: {
                silent: true,
                symbol: ['none', 'none'],
                label: { fontSize: 8 },
                lineStyle: { width: 0.6, color: 'rgba(187,187,187,0.5)', type: [5, 5] },
                data: [
                  {
                    type: 'average',
                    label: {
                      position: 'end',
                      color: 'rgb(246,31,31)',
                      formatter: (params) => {
                        if (params.value < ${sumAvg ?: 0}) {
                          return '\n区间' + params.value;
                        }
                        return '区间 ' + params.value + '\n';
                      }
                    },
                    lineStyle: { width: 1, color: 'rgb(246,31,31)'},
                  },
                  {
                    yAxis: ${sumAvg ?: "'null'"},
                    label: {
                      position: 'end',
                      color: 'rgb(187,187,187)',
                      formatter: '历史 {c}'
                    },
                    lineStyle: { width: 0.6, color: 'rgb(187,187,187)' },
                  },
                  {
                    ${if (maxData == minData) "yAxis" else "type"}: 'max',
                    name: 'max',
                    label: {
                      show: false,
                      distance: 0,
                      ${if (viewType == 0) "backgroundColor: '#fff'," else ""}
                      ${if (viewType == 0) "color: 'rgba(187,187,187,0.5)'," else ""}
                      position: '${
                          if (sumAvg != null && avgOfList != null && avgOfList > sumAvg!!) 
                              "insideEndBottom" 
                          else 
                              "insideEndTop" 
                      }',
                      formatter: '▲{c}'
                    },
                  },
                  {
                    ${if (maxData != minData) "type" else "yAxis"}: 'min',
                    name: 'min',
                    label: {
                      show: false,
                      distance: 0,
                      ${if (viewType == 0) "backgroundColor: '#fff'," else ""}
                      ${if (viewType == 0) "color: 'rgba(187,187,187,0.5)'," else ""}
                      position: '${if (viewType == 0) "insideStartBottom" else "end"}',
                      formatter: '▼{c}'
                    },
                  }
                ]
              },
            }
            """.trimIndent()
        }
    }

    private fun opYAxis3(viewType: Int) = ""
        .takeIf { viewType != 0 }
        ?.takeIf { circuit == "windD" || circuit == "Ten_windD" }
        ?.let { "{ id: 'yaxis3', show: false, name: '单位：次', nameGap: 15, nameTextStyle: { fontSize: 8, align: 'left' } }" }
        ?: ""

    /**
     * Only views other than viewType 0 get the second axis. For viewType 0 this returns an empty
     * string, and the yAxis array keeps just the first axis.
     */
    private fun opYAxis2(viewType: Int) = ""
        .takeIf { viewType != 0 }
        ?.let { "{ id: 'yaxis2', show: true, name: '平均值', offset: 20, nameGap: 15, nameTextStyle: { fontSize: 8, align: 'left' } }" }
        ?: ""

    /**
     * Wind circuits get a fixed 0 to 360 axis with ticks every 90 degrees in viewType 0 and every
     * 45 otherwise. Its labels use compass sectors and the same quarter colours as opVisualMap.
     * Other circuits stretch the axis so sumAvg always lies inside it: with data from 10 to 20 and
     * sumAvg 25, the axis runs from 10 to 25. Without sumAvg, the data extremes are used as they
     * are.
     */
    private fun opYAxis(viewType: Int) = when (circuit) {
        "windD", "Ten_windD" -> """
                {
                  id: 'yaxis1',
                  show: true,
                  type: 'value',
                  nameGap: 15,
                  offset: 0,
                  nameTextStyle: { fontSize: 8, align: 'left' },
                  interval: ${if (viewType == 0) 90 else 45},
                  max: 360,
                  min: 0,
                  showMinLabel: true,
                  showMaxLabel: true,
                  splitLine: { lineStyle: { opacity: ${if (viewType == 0) 0 else 0.2} } },
                  axisLabel: {
                    margin: 0,
                    fontSize: 8,
                    color: function (a, index) {
                      if (a > 0 && a <= 45) {
                        return '#d82a2c';
                      } else if (a > 45 && a <= 135) {
                        return '#225ea2';
                      } else if (a > 135 && a <= 225) {
                        return '#EB8835';
                      } else if (a > 225 && a <= 315) {
                        return '#0e9951';
                      } else {
                        return '#d82a2c';
                      }
                    },
                    formatter: function format(a, index) {
                      let h = 22.5 / 2;
                      if (a > 22.5 - h && a <= 22.5 + h) {
                        return '北东北风';
                      } else if (a > 45 - h && a <= 45 + h) {
                        return '东北风';
                      } else if (a > 67.5 - h && a <= 67.5 + h) {
                        return '东东北风';
                      } else if (a > 90 - h && a <= 90 + h) {
                        return '东风';
                      } else if (a > 112.5 - h && a <= 112.5 + h) {
                        return '东东南风';
                      } else if (a > 135 - h && a <= 135 + h) {
                        return '东南风';
                      } else if (a > 157.5 - h && a <= 157.5 + h) {
                        return '南东南风';
                      } else if (a > 180 - h && a <= 180 + h) {
                        return '南风';
                      } else if (a > 202.5 - h && a <= 202.5 + h) {
                        return '南西南风';
                      } else if (a > 225 - h && a <= 225 + h) {
                        return '西南风';
                      } else if (a > 247.5 - h && a <= 247.5 + h) {
                        return '西西南风';
                      } else if (a > 270 - h && a <= 270 + h) {
                        return '西风';
                      } else if (a > 292.5 - h && a <= 292.5 + h) {
                        return '西西北风';
                      } else if (a > 315 - h && a <= 315 + h) {
                        return '西北风';
                      } else if (a > 337.5 - h && a <= 337.5 + h) {
                        return '北西北风';
                      } else if ((a > 360 - h && a <= 360) || (a >= 0 && a <= h)) {
                        return '北风';
                      } else {
                        return '';
                      }
                    }
                  }
                }
                """.trimIndent()
        else -> {
            """
                {
                  id: 'yaxis1',
                  show: ${viewType != 0},
                  type: 'value',
                  offset: 0,
                  name: '${unit ?: ""}',
                  nameGap: 15,
                  nameTextStyle: { fontSize: 8, align: 'left' },
                  showMinLabel: true,
                  showMaxLabel: true,
                  z: 5,
                  axisLabel: {
                    margin: ${if(viewType == 0) 0 else 8},
                    inside: ${viewType == 0},
                    fontSize: 8,
                    color: 'rgb(187,187,187)',
                    backgroundColor: '#fff'
                  },
                  splitLine: {
                    lineStyle: {
                      width: 0.5,
                      color: 'rgba(187,187,187,0.2)'
                    }
                  },
                  max: function (value) {
                    return Math.max(value.max, ${sumAvg ?: "value.max"});
                  },
                  min: function (value) {
                    return Math.min(value.min, ${sumAvg ?: "value.min"});
                  },
                  ${if (viewType == 0) """interval: function (value) { return value.max - value.min; },""" else ""}
                }
                """.trimIndent()
        }
    }

    /**
     * viewType 0 gets a hidden time axis. Other views label ticks by granularity, with the year in
     * the yearStyle rich text. The axis pointer label prints the first series' datum with its
     * first comma replaced by a line break, so a [time, value] row shows the time above the value.
     */
    private fun opXAxis(viewType: Int) = if (viewType == 0)
    //language=JS
        """
        {
          show: false,
          type: 'time',
          splitNumber: 4,
        }
        """.trimIndent()
    else
    //language=JS
        """
    {
      show: true,
      type: 'time',
      offset: 8,
      axisLabel: {
        showMinLabel: true,
        showMaxLabel: true,
        fontSize: 8,
        color: 'rgb(187,187,187)',
        formatter: {
          year: '{yearStyle|{yyyy}年}',
          month: '{MMM}',
          day: '{MM}-{dd}',
          hour: '{HH}:{mm}',
          minute: '{yyyy}-{MM}-{dd}\n{HH}:{mm}',
          second: '{yyyy}-{MM}-{dd}\n{HH}:{mm}',
          millisecond: '{yyyy}-{MM}-{dd}\n{HH}:{mm}',
          none: '{yyyy}-{MM}-{dd}\n{HH}:{mm}',
        },
        rich: {
          yearStyle: {
            color: '#000',
            fontSize: 8,
//            fontWeight: 'bold'
          },
        }
      },
      axisLine: {
        lineStyle: {
          width: 0.5,
          color: 'rgba(187,187,187,0.2)'
        }
      },
      splitLine: {
        show: true,
        lineStyle: {
          width: 0.5,
          color: 'rgba(187,187,187,0.2)',
        }
      },
      axisPointer: {
        label: {
          formatter: function (params) {
            return ('' + params.seriesData[0].data).replace(',', '\n');
          }
        }
      }
    }
        """.trimIndent()

    /**
     * Detailed views get wide margins. viewType 2 has left 35, right 60, bottom 80 and top 40, the
     * bottom leaving room for the slider zoom, and other non-zero types use bottom 30. viewType 0
     * is tight: left 16 for wind circuits and 8 otherwise, right 16, and 10 at top and bottom.
     */
    private fun opGrid(viewType: Int) = """
        {
          left: ${if (viewType != 0) 35 else if (circuit == "windD" || circuit == "Ten_windD") 16 else 8},
          right: ${if (viewType != 0) 60 else 16},
          bottom: ${if (viewType != 0) if (viewType != 2) 30 else 80 else 10},
          top: ${if (viewType != 0) 40 else 10},
          containLabel: false
        }
        """.trimIndent()
}
