// Stand-in for CalendarView of the calendarview library (com.haibin.calendarview, not served): one month as a grid
// of day cells under the week-day names; a tap selects a day, a sideways fling turns to the next or previous month,
// and the days given to setSchemeDate are filled with their colour.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.util.GregorianCalendar
import kotlin.math.abs

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun interface OnCalendarSelectListener {
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    private val today = GregorianCalendar()
    val curYear: Int get() = today[java.util.Calendar.YEAR]
    val curMonth: Int get() = today[java.util.Calendar.MONTH] + 1
    val curDay: Int get() = today[java.util.Calendar.DAY_OF_MONTH]

    private var shownYear = curYear
    private var shownMonth = curMonth
    private var selected: Calendar? = null
    private var schemes: Map<String, Calendar> = emptyMap()
    private var onSelect: OnCalendarSelectListener? = null
    private var onMonthChange: OnMonthChangeListener? = null
    private val grid = GridLayout(context).apply { columnCount = 7 }

    private val flings = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY)) return false
            if (velocityX < 0) scrollToNext() else scrollToPre()
            return true
        }
    })

    init {
        orientation = VERTICAL
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        draw(shownYear, shownMonth)
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        onSelect = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        onMonthChange = listener
    }

    /** Marks the days, keyed by Calendar.toString(). */
    fun setSchemeDate(schemeDates: Map<String, Calendar>) {
        schemes = schemeDates
        draw(shownYear, shownMonth)
    }

    fun scrollToCurrent() = scrollToCalendar(curYear, curMonth, curDay)

    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        selected = Calendar(year, month, day)
        turnTo(year, month)
    }

    fun scrollToNext() = turnBy(1)

    fun scrollToPre() = turnBy(-1)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = flings.onTouchEvent(ev) && ev.action != MotionEvent.ACTION_DOWN

    private fun turnBy(months: Int) {
        val month = GregorianCalendar(shownYear, shownMonth - 1, 1).apply { add(java.util.Calendar.MONTH, months) }
        turnTo(month[java.util.Calendar.YEAR], month[java.util.Calendar.MONTH] + 1)
    }

    private fun turnTo(year: Int, month: Int) {
        val changed = year != shownYear || month != shownMonth
        draw(year, month)
        if (changed) onMonthChange?.onMonthChange(year, month)
    }

    private fun draw(year: Int, month: Int) {
        shownYear = year
        shownMonth = month
        grid.removeAllViews()
        "日一二三四五六".forEach { grid.addView(cell(it.toString())) }
        val first = GregorianCalendar(year, month - 1, 1)
        repeat(first[java.util.Calendar.DAY_OF_WEEK] - 1) { grid.addView(cell("")) }
        for (day in 1..first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            val calendar = Calendar(year, month, day)
            grid.addView(cell(day.toString()).apply {
                schemes[calendar.toString()]?.let { setBackgroundColor(it.schemeColor) }
                if (calendar == selected) setTextColor(Color.RED)
                setOnClickListener {
                    selected = calendar
                    draw(year, month)
                    onSelect?.onCalendarSelect(calendar, true)
                }
            })
        }
    }

    private fun cell(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setPadding(0, 12, 0, 12)
        layoutParams = GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 }
    }
}
