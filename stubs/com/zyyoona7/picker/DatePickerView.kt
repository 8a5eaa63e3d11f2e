// Stand-in for DatePickerView (com.zyyoona7.picker, not served): three WheelViews side by side for year, month
// and day; the day wheel follows the length of the chosen month, and the picked date is reported.
package com.zyyoona7.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener
import java.util.Calendar
import java.util.Date

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnDateSelectedListener {
        fun onDateSelected(datePickerView: DatePickerView, year: Int, month: Int, day: Int, date: Date)
    }

    val yearWv = WheelView(context)
    val monthWv = WheelView(context)
    val dayWv = WheelView(context)
    private var listener: OnDateSelectedListener? = null
    private var startYear = 1970
    private var endYear = 2100

    init {
        orientation = HORIZONTAL
        listOf(yearWv, monthWv, dayWv).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        yearWv.setData((startYear..endYear).toList())
        monthWv.setData((1..12).toList())
        val wheelListener = object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                if (wheelView !== dayWv) updateDays()
                notifySelected()
            }
        }
        yearWv.setOnItemSelectedListener(wheelListener)
        monthWv.setOnItemSelectedListener(wheelListener)
        dayWv.setOnItemSelectedListener(wheelListener)
        val today = Calendar.getInstance()
        setSelectedDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
    }

    val selectedYear: Int get() = startYear + yearWv.selectedPosition
    val selectedMonth: Int get() = monthWv.selectedPosition + 1
    val selectedDay: Int get() = dayWv.selectedPosition + 1

    /** The picked day at midnight. */
    val selectedDate: Date
        get() = Calendar.getInstance().apply {
            clear()
            set(selectedYear, selectedMonth - 1, selectedDay)
        }.time

    /** Limits the year wheel to [start, end]; the picked year is kept inside it. */
    fun setYearRange(start: Int, end: Int) {
        val year = selectedYear.coerceIn(start, end)
        startYear = start
        endYear = end
        yearWv.setData((start..end).toList())
        yearWv.setSelectedPosition(year - start)
        updateDays()
    }

    /** [month] is 1..12. */
    fun setSelectedDate(year: Int, month: Int, day: Int) {
        yearWv.setSelectedPosition(year.coerceIn(startYear, endYear) - startYear)
        monthWv.setSelectedPosition(month - 1)
        updateDays()
        dayWv.setSelectedPosition(day - 1)
    }

    fun setSelectedDate(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        setSelectedDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    private fun updateDays() {
        val days = Calendar.getInstance().apply {
            clear()
            set(selectedYear, selectedMonth - 1, 1)
        }.getActualMaximum(Calendar.DAY_OF_MONTH)
        val day = (dayWv.selectedPosition + 1).coerceAtMost(days)
        dayWv.setData((1..days).toList())
        dayWv.setSelectedPosition(day - 1)
    }

    private fun notifySelected() {
        listener?.onDateSelected(this, selectedYear, selectedMonth, selectedDay, selectedDate)
    }
}
