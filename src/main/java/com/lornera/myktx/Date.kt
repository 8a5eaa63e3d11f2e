package com.lornera.myktx

import com.alrezo.tornado.utils.TimeUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * SimpleDateFormat is not thread-safe, and these shared instances are used from any caller. Use
 * each one from one thread at a time. The default locale is read once, when these are first
 * created.
 */
val simple_yyyy = SimpleDateFormat("yyyy", Locale.getDefault())
val simple_yyyyMMdd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
val simple_yyyyMMddHHmm = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
val simple_yyyyMMddHHmmss = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
/**
 * Day of month, padded to two digits, for example "05".
 */
val simple_dd = SimpleDateFormat("dd", Locale.getDefault())
/**
 * Month number without padding, for example "3" for March and "12" for December; not a month name.
 */
val simple_M = SimpleDateFormat("M", Locale.getDefault())

/**
 * Without separators, for file names such as "njf_20240101120000".
 */
val simple_yyyyMMddHHmmss_plain = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

/**
 * Sets [calendar] to the start (00:00:00.000) of its day and returns it.
 */
fun dayToZero(calendar: Calendar): Calendar = calendar.apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Sets [calendar] to the start of January 1 of its year and returns it.
 */
fun yearToZero(calendar: Calendar): Calendar = dayToZero(calendar).apply {
    set(Calendar.DAY_OF_YEAR, 1)
}

/** Start of the day one month before [calendar]'s day. */
fun n1m(calendar: Calendar): Calendar = dayToZero(calendar).apply { add(Calendar.MONTH, -1) }

/** Start of the day six months before [calendar]'s day. */
fun n6m(calendar: Calendar): Calendar = dayToZero(calendar).apply { add(Calendar.MONTH, -6) }

/** Start of the day one year before [calendar]'s day. */
fun n1y(calendar: Calendar): Calendar = dayToZero(calendar).apply { add(Calendar.YEAR, -1) }

/** Start of the day three years before [calendar]'s day. */
fun n3y(calendar: Calendar): Calendar = dayToZero(calendar).apply { add(Calendar.YEAR, -3) }

/** Day of the week as Calendar counts it (Calendar.SUNDAY..Calendar.SATURDAY). */
val Calendar.dayOfWeek: Int get() = get(Calendar.DAY_OF_WEEK)

/**
 * Which occurrence of its weekday this day is within its month (1 for the first Wednesday, 2 for
 * the second...), the "nth" of an "nth weekday of the month" rule.
 */
val Calendar.weekOfMonth: Int get() = get(Calendar.DAY_OF_WEEK_IN_MONTH)

/** This millisecond time written with [format]. */
fun Long.dateFormat(format: SimpleDateFormat): String = format.format(java.util.Date(this))

/** [seconds] as "HH:mm:ss" (for example 3725 -> "01:02:05"), hours past 24 kept. */
fun second2HHmmss(seconds: Long): String = TimeUtil.changeMillisToHourFormat(seconds * 1000)
