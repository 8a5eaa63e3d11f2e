/*
 * Draws a year overview: it colours the header of the month that was current when the view was
 * built, then draws each day number centred in its cell, or "今" for today. Day paints are chosen
 * by selection, scheme, current-day and current-month state, and today's paint wins in every
 * branch.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import java.time.YearMonth

class CustomYearView(context: Context) : DefaultYearView(context) {

    /**
     * Captured once at construction, so a view kept past the end of the month still highlights the
     * earlier month.
     */
    private val current = YearMonth.now()

    override fun onDrawMonth(canvas: Canvas, year: Int, month: Int, x: Float, y: Float, width: Float, height: Float) {
        // mMonthTextPaint is shared, so both branches must write a colour or the previous month's
        // colour would carry over; it is set before super so that call draws with it.
        if (year == current.year && month == current.monthValue) {
            mMonthTextPaint.color = mDelegate.mYearViewCurDayTextColor
        } else {
            mMonthTextPaint.color = mDelegate.mYearViewMonthTextColor
        }
        super.onDrawMonth(canvas, year, month, x, y, width, height)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Float, y: Float, hasScheme: Boolean, isSelected: Boolean) {
        val baselineY = mTextBaseLine + y
        val cx = x + mItemWidth / 2f
        // When selected, a schemed day keeps the scheme paint instead of the selection paint
        // unless it is today.
        if (isSelected) {
            canvas.drawText(
                if (calendar.isCurrentDay) "今" else calendar.day.toString(),
                cx,
                baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (hasScheme) mSchemeTextPaint else mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas.drawText(
                if (calendar.isCurrentDay) "今" else calendar.day.toString(),
                cx,
                baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                if (calendar.isCurrentDay) "今" else calendar.day.toString(),
                cx,
                baselineY,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
