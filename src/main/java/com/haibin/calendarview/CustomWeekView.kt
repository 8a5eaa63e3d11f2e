/*
 * Draws each day cell of a week row: a light rounded rectangle behind the selected day, then two
 * stacked lines of text, the day number (or "今" for today) above the festival name or lunar date.
 * Selection, scheme, current-day and current-month state decide which of the inherited paints each
 * line uses, and today's paint wins in every branch.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.lornera.myktx.dp2px

class CustomWeekView(context: Context) : DefaultWeekView(context) {

    /**
     * Corner radius used for both the x and y rounding of the selection rectangle.
     */
    private var rx = 5.dp2px

    override fun initPaint() {
        super.initPaint()
        // Runs after super.initPaint, so this fill colour is the last one written to
        // mSelectedPaint during setup.
        mSelectedPaint.color = Color.parseColor("#F5F5F5")
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Float, hasScheme: Boolean): Boolean {
        // Style is set on every draw because mSelectedPaint is a shared field rather than a paint
        // owned by this method.
        mSelectedPaint.style = Paint.Style.FILL
        // Insets the cell by mPadding on each side; with x = 0, mItemWidth = 100 and mPadding = 4
        // the rectangle spans 4 to 96 horizontally.
        canvas.drawRoundRect(
            x + mPadding, y + mPadding,
            (x + mItemWidth - mPadding),
            (y + mItemHeight - mPadding),
            rx, rx,
            mSelectedPaint
        )
        return true
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Float, hasScheme: Boolean, isSelected: Boolean) {
        val cx: Float = x + mItemWidth / 2f
        // The day number sits mItemHeight/6 above mTextBaseLine and the second line mItemHeight/10
        // below it; with mItemHeight = 60 that is 10 px up and 6 px down.
        val top: Float = -mItemHeight / 6f
        //选中了
        if (isSelected) {
            canvas.drawText(
                if (calendar.isCurrentDay) "今" else calendar.day.toString(),
                cx,
                mTextBaseLine + top,
                if (calendar.isCurrentDay) mCurDayTextPaint else mSelectTextPaint
            )
            // A null or empty traditionFestival falls back to the lunar text.
            canvas.drawText(
                if (calendar.traditionFestival.isNullOrEmpty()) calendar.lunar else calendar.traditionFestival,
                cx,
                mTextBaseLine + mItemHeight / 10f,
                if (calendar.isCurrentDay) mCurDayLunarTextPaint else mSelectedLunarTextPaint
            )
        } else if (hasScheme) {
            // For schemed days that are not selected, today's paint comes first, then
            // current-month days get the scheme paint and other-month days lose it.
            canvas.drawText(
                if (calendar.isCurrentDay) "今" else calendar.day.toString(),
                cx,
                mTextBaseLine + top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
            canvas.drawText(
                if (calendar.traditionFestival.isNullOrEmpty()) calendar.lunar else calendar.traditionFestival,
                cx,
                mTextBaseLine + mItemHeight / 10f,
                if (calendar.isCurrentDay) mCurDayLunarTextPaint else mSchemeLunarTextPaint
            )
        } else {
            // Plain days choose between today's, current-month and other-month paints, for both
            // lines.
            canvas.drawText(
                if (calendar.isCurrentDay) "今" else calendar.day.toString(),
                cx,
                mTextBaseLine + top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
            canvas.drawText(
                if (calendar.traditionFestival.isNullOrEmpty()) calendar.lunar else calendar.traditionFestival,
                cx,
                mTextBaseLine + mItemHeight / 10f,
                if (calendar.isCurrentDay) mCurDayLunarTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarTextPaint else mOtherMonthLunarTextPaint
            )
        }
    }

    override fun onChangeItemTo(from: Int, to: Int) {}
}
