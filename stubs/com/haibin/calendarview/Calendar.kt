// Stand-in for the day model of the calendarview library (com.haibin.calendarview, not served): a day of a month
// (month counted from 1), and the colour it is marked with when it holds a scheme.
package com.haibin.calendarview

data class Calendar(val year: Int, val month: Int, val day: Int) {
    var schemeColor: Int = 0

    /** The day as yyyyMMdd, the key under which CalendarView.setSchemeDate finds its mark. */
    override fun toString(): String = "%04d%02d%02d".format(year, month, day)
}
