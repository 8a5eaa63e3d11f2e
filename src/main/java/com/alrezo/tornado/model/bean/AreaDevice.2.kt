/*
 * Models a device list whose items carry a history of growth stages, stored with Room and parsed
 * with Moshi, and expands each stage into one entry per day. generateThreshold sorts a history's
 * stages and swaps any reversed start and end dates. It then counts each stage's days into
 * localTotal and passes the stage to unpickDays. unpickDays walks a calendar forward from the
 * start date and emits one GrowThreshold per day. The results build up in localThreshold, which
 * Room ignores.
 */
package com.alrezo.tornado.model.bean

import android.graphics.Color
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.lornera.myktx.compatColor
import com.lornera.myktx.simple_yyyyMMdd
import com.squareup.moshi.JsonClass
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.GregorianCalendar

@JsonClass(generateAdapter = true)
data class RootAreaDevices(val data: NameDescList<List<NameDescList<DevicesItem>>>) //设备列表

@Entity(tableName = "TB_Device_info_list")
@JsonClass(generateAdapter = true)
data class DevicesItem(
        @PrimaryKey val devid: String,
        val devname: String?,
        val sta: String?,
        val addr: String?,
        val prolot: String?,
        val floorName: String?,
        //  ========= 增益另需提取出 ============
        val deviceHistory: DeviceHistory?
)
@Entity(tableName = "TB_Device_info_history")
@JsonClass(generateAdapter = true)
data class DeviceHistory(
        @PrimaryKey val ouid: String,
        val ctime: String?,
        val poycrop: String?,
        val devid: String?,
        val devname: String?,
        val equmed: String?,
        val plangroid: String?,
        val opeid: String?,
        val starbaseid: String?,
        val floorlid: String?,
        val parameters: MutableList<GrowParameters>?,
        @Ignore var localThreshold: MutableList<GrowThreshold>?
)
/**
 * localTotal is not nullable and is rewritten by generateThreshold for every stage that has both
 * dates.
 */
@Entity(tableName = "TB_Device_grow_plant")
@Parcelize
@JsonClass(generateAdapter = true)
data class GrowParameters(
        @PrimaryKey val growID: Int?,
        val influenceDegree: Int?,
        val type: Int?,
        var growthStartime: String?,
        val typeName: String?,
        val growthName: String?,
        var growthEndtime: String?,
        val colorHex: String?,
        var localTotal: Int
) : Parcelable
/**
 * Represents one day of a stage. gDaye is its zero-based index within the stage, and newGrow
 * points back to the stage it came from.
 */
@JsonClass(generateAdapter = true)
data class GrowThreshold(
        val growthName: String?,//作物生长期名称
        @PrimaryKey val dateTime: String,//精确到天
        val wet: String? = null,//%
        val temp: String? = null,//℃
        val lig: String? = null,//LX
        val gDaye: Int,//生长天数
        val growDcey: Int,//生长周期
        //  =======  Room 额外 =======
        val colorHex: String?,
        val newGrow: GrowParameters?,
        @Ignore val release: Any? = null
)

suspend fun DeviceHistory.generateThreshold() {
    /**
     * An existing list is kept and appended to, so a second call adds the same days again.
     */
    localThreshold = localThreshold ?: mutableListOf()
    /**
     * Sorts by end and then, with a stable sort, by start, so stages sharing a start stay ordered
     * by end. Null dates sort first, and a list with one item is left alone.
     */
    parameters?.takeIf { it.size > 1 }?.sortBy { it.growthEndtime }
    parameters?.takeIf { it.size > 1 }?.sortBy { it.growthStartime }
    parameters?.forEach { p ->
        var start = p.growthStartime ?: return@forEach
        var end = p.growthEndtime ?: return@forEach
        // This is a string comparison, so it follows date order only for zero-padded
        // year-month-day text. The swapped dates are written back into the stage.
        if (end < start) {
            p.growthEndtime = start
            p.growthStartime = end
            start = p.growthStartime!!
            end = p.growthEndtime!!
        }
        val c1 = start.let { d ->
            GregorianCalendar.getInstance().apply {
                clear()
                // clear() zeroes the time fields, and the month is reduced by one because Calendar
                // months start at 0: "2024-03-01" sets 2024, 2, 1. A part that is not a number
                // throws NumberFormatException.
                d.split("-").map { l -> l.toInt() }.let { l -> set(l[0], l[1] - 1, l[2]) }
            }
        }
        val c2 = end.let { d ->
            GregorianCalendar.getInstance().apply {
                clear()
                d.split("-").map { l -> l.toInt() }.let { l -> set(l[0], l[1] - 1, l[2]) }
            }
        }
        // Whole days between the two dates, counted inclusively: 2024-03-01 to 2024-03-03 gives 2
        // days of difference plus 1, so 3. Both calendars are cleared first and the result is
        // rounded, so neither time of day nor a daylight-saving shift gets in the way.
        p.localTotal = Math.round((c2.timeInMillis - c1.timeInMillis) / 1000.0 / 86400).toInt() + 1
        localThreshold?.addAll(unpickDays(p))
    }
}

// 展开数据
private fun unpickDays(param: GrowParameters): List<GrowThreshold> = GregorianCalendar.getInstance().apply {
        clear()
        // The non-null assertion relies on generateThreshold calling this only after checking that
        // the start date is present.
        param.growthStartime!!.split("-").map { it.toInt() }.let { set(it[0], it[1] - 1, it[2]) }
    }.let {
        mutableListOf<GrowThreshold>().apply {
            // Each pass records the current day and then moves forward, so a localTotal of 3 from
            // 2024-03-01 yields three days with gDaye 0, 1 and 2. A localTotal of zero or less
            // yields an empty list.
            var day = simple_yyyyMMdd.format(it.time)
            (0 until param.localTotal).forEach { p ->
                add(GrowThreshold(growthName = param.growthName, dateTime = day, gDaye = p,
                        growDcey = param.localTotal, colorHex = param.colorHex, newGrow = param))
                // Adding to Calendar.DATE rolls over month and year ends.
                it.add(Calendar.DATE, 1)
                day = simple_yyyyMMdd.format(it.time)
            }
        }
    }
