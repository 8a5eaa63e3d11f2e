// Stand-in for CalendarLayout of the calendarview library (com.haibin.calendarview, not served): the vertical
// layout that holds the CalendarView above the content that goes with the chosen day.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Unlike the library's, this layout never folds the month into a week row.
 */
class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
