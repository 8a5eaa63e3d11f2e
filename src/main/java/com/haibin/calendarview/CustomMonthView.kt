/*
 * Draws a month grid in which each cell gets a border, a day label with its lunar or festival
 * hint, and a stack of coloured bars for the GrowThreshold ranges stored as that day's schemes.
 * onDrawCalendar paints the grid first, then runs the inherited drawing, which uses the per-cell
 * hooks overridden below, and last outlines the cell at mCurrentItem. onDrawScheme writes a
 * vertical slot into each threshold's localParameters and reads the slot of the scheme listed
 * before it, so bars for ranges stack in a fixed order. It also stores label widths in
 * localLeftRightPair, and a later cell reads them to indent and size the range name. When a cell
 * has no room for the next bar, it shows a "+n" count of the schemes not drawn.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils

import androidx.core.graphics.ColorUtils

import com.lornera.myktx.adjustColor
import com.lornera.myktx.getDp2px
import com.lornera.myktx.simple_yyyyMMdd
import com.alrezo.tornado.model.bean.GrowThreshold
import com.alrezo.tornado.utils.getFontIconfont

import kotlin.Pair

class CustomMonthView(context: Context) : DefaultMonthView(context) {

    /**
     * Cell border paint; drawGrid switches it to FILL for out-of-month cells, so its style must be
     * set back to STROKE before every border.
     */
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Draws the day-count labels at the grid's first and last cells; its colour is recomputed from
     * each bar's colour before use.
     */
    private val overflowPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Draws range names, kept apart from the inherited mSchemeTextPaint, whose settings initPaint
     * changes separately.
     */
    private val schemeTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var textRect = Rect()
    private var dp5 = getDp2px(5)
    private var dp4 = getDp2px(4)
    /**
     * Vertical space between stacked bars and the small horizontal offset for names; with dp4 at
     * 12 px it is 4 px.
     */
    private var _gap: Float? = dp4 / 3f
    private val gap get() = _gap!!
    /**
     * greyV2 colours borders, transparencyWhite80 is the initial overflow text colour, greenV5
     * colours the "+n" count and carbonGrey500 colours weekend day numbers in the current month.
     */
    final val greyV2 = Color.parseColor("#F5F5F5")
    final val transparencyWhite60 = Color.parseColor("#40FFFFFF")
    final val transparencyWhite80 = Color.parseColor("#50ffffff")
    final val greenV5 = Color.parseColor("#6bc729")
    final val carbonGrey500 = Color.parseColor("#ff9e9e9e")

    override fun initPaint() {
        // super runs first so the inherited paints exist before their size, alignment and bold
        // flag are overridden here.
        super.initPaint()
        gridPaint.style = Paint.Style.STROKE
        gridPaint.strokeWidth = 1f
        gridPaint.color = greyV2
        maskPaint.color = transparencyWhite60
        // The day-count labels built in onDrawScheme start or end with a character taken from this
        // icon typeface.
        overflowPaint.typeface = getFontIconfont(context)
        overflowPaint.color = transparencyWhite80
        // Every small text here uses the delegate's lunarTextSize, so one setting scales labels,
        // names and hints together.
        overflowPaint.textSize = mDelegate.lunarTextSize.toFloat()
        mSchemeTextPaint.textAlign = Paint.Align.LEFT;
        mSchemeTextPaint.textSize = mDelegate.lunarTextSize.toFloat()
        mSchemeTextPaint.isFakeBoldText = false
        schemeTextPaint.textSize = mDelegate.lunarTextSize.toFloat()
        schemeTextPaint.color = mDelegate.schemeTextColor
    }

    override fun onDrawCalendar(canvas: Canvas) {
        // The grid goes down first so cell fills never cover day text or bars.
        drawGrid(canvas)
        super.onDrawCalendar(canvas)
        for (lineIndex in 0 until mLineCount) {
            for (weekDay in 0 until 7) {
                // Cells are numbered row by row, so row 2, column 3 is index 17; only the cell
                // equal to mCurrentItem gets the outline.
                if (lineIndex * 7 + weekDay == mCurrentItem) {
                    // mSelectedPaint is switched to a stroke dp4/4 wide on every draw, so any
                    // style the inherited code set on it is replaced here.
                    mSelectedPaint.apply {
                        style = Paint.Style.STROKE
                        strokeWidth = dp4 / 4f

                    }
                    // The outline is inset by the grid stroke width on the left, top and right and
                    // by dp4/4 at the bottom, so it sits inside the cell border.
                    val rectF = RectF(
                        (weekDay * mItemWidth + gridPaint.strokeWidth),
                        lineIndex * mItemHeight + gridPaint.strokeWidth,
                        (weekDay + 1) * mItemWidth - gridPaint.strokeWidth, (lineIndex + 1) * mItemHeight - dp4 / 4f
                    )
                    canvas.drawRect(rectF, mSelectedPaint)
                }
            }
        }
    }

    private fun drawGrid(canvas: Canvas) {
        // itemSize is the number of cells in the visible rows, 7 per line.
        val itemSize = 7 * mLineCount
        for (lineIndex in 0 until mLineCount) {
            for (weekDay in 0 until 7) {
                val index = lineIndex * 7 + weekDay
                val calendar = mItems[index]
                // In show mode 1 only current-month cells get a border; once the index passes
                // mItems.size - mNextDiff the whole loop ends. For example, with 42 items and
                // mNextDiff 10, drawing stops at index 33.
                if (mDelegate.monthViewShowMode == 1) {
                    if (index > mItems.size - mNextDiff) {
                        return
                    }
                    if (!calendar.isCurrentMonth) {
                        continue
                    }
                } else if (mDelegate.monthViewShowMode == 2) {
                    // In show mode 2 drawing ends at the first index outside the visible rows.
                    if (index >= itemSize) return
                }

                // Only the horizontal position adds the calendar's left padding; rows start at
                // zero.
                val left = weekDay * mItemWidth + mDelegate.getCalendarPaddingLeft()
                val top = lineIndex * mItemHeight

                // Out-of-month cells get a light fill first. The border colour is saved and
                // restored around it so the stroke below keeps greyV2.
                if (!calendar.isCurrentMonth) {
                    val defaultColor = gridPaint.color
                    gridPaint.style = Paint.Style.FILL
                    gridPaint.color = Color.parseColor("#F7F7F7")
                    canvas.drawRect(
                        left.toFloat(),
                        top.toFloat(),
                        (left + mItemWidth).toFloat(),
                        (top + mItemHeight).toFloat(),
                        gridPaint
                    )
                    gridPaint.color = defaultColor
                }
                // Style goes back to STROKE even when no fill was drawn, so every border is an
                // outline.
                gridPaint.style = Paint.Style.STROKE

                canvas.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    (left + mItemWidth).toFloat(),
                    (top + mItemHeight).toFloat(),
                    gridPaint
                )
            }
        }
    }


    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Float, y: Float) {
        mSchemeBasicPaint.color = calendar.schemeColor
        // Bars start below the day number: the text size plus 2 * dp4 from the cell top.
        val top = y + mCurMonthTextPaint.textSize + dp4 * 2
        // Bar height depends on show mode. With dp4 at 12 px, mode 1 gives 18 px bars and the
        // other modes give 32.4 px.
        val multi = if (mDelegate.monthViewShowMode == 1) 1.5f else 2.7f
        val eventHeight = dp4 * multi //这个决定了日历上面小方块的高度


        // indexOf is this cell's position in mItems; today is true only for the first cell of the
        // grid.
        val indexOf = mItems.indexOf(calendar)
        val today = indexOf == 0
        calendar.schemes?.apply {
            // schemeCount counts bars actually drawn in this cell and feeds the "+n" count.
            var schemeCount = 0
            for ((index, scheme) in withIndex()) {
                var fillHalf: Boolean? = null
                mSchemePaint.color = scheme.shcemeColor
                // Every scheme's obj must be a GrowThreshold; any other type throws
                // ClassCastException here.
                val threshold = scheme.obj as GrowThreshold
                val parameters = threshold.localParameters

                // The first scheme takes slot 0 when its range begins on this day or the day sits
                // in the week's first column (week == weekStartWith - 1). Otherwise it keeps the
                // slot already stored in its localParameters.
                if (index == 0) {
                    if (threshold.localIndexInRange == 0 || calendar.week == weekStartWith - 1) {
                        parameters.localVerticalIndexInWeek = 0
                    }
                } else {
                    // In the first column, a range that begins here, on any cell but the grid's
                    // first, goes one slot below the previous scheme. Any other range takes its
                    // list index, so the third scheme gets slot 2.
                    if (calendar.week == weekStartWith - 1) {
                        if (!today && threshold.localIndexInRange == 0) {
                            parameters.localVerticalIndexInWeek = this[index - 1].obj.let {
                                (it as GrowThreshold).localParameters.localVerticalIndexInWeek.let {
                                    (it
                                        ?: index//以防万一用index替代
                                            ) + 1
                                }
                            }
                        } else {
                            parameters.localVerticalIndexInWeek = index
                        }
                    } else {
                        // Mid-week, only a range that begins here is placed, one slot below the
                        // previous scheme, or at index + 1 if that slot is null. A continuing
                        // range keeps the slot its localParameters already hold.
                        if (threshold.localIndexInRange == 0) {
                            parameters.localVerticalIndexInWeek = this[index - 1].obj.let {
                                (it as GrowThreshold).localParameters.localVerticalIndexInWeek.let {
                                    (it
                                        ?: index//以防万一用index替代
                                            ) + 1
                                }
                            }
                        }
                    }
                }
                // True for the column just before the week start: week 6 when weekStartWith is 1,
                // week 0 for 2 and week 5 for 7. Other weekStartWith values always give false.
                val lastDayInWeek =
                    if (weekStartWith == 1 && calendar.week == 6
                        || (weekStartWith == 2 && calendar.week == 0)
                        || (weekStartWith == 7 && calendar.week == 5)
                    ) {
                        true
                    } else {
                        false
                    }

                // A null slot means no bar is drawn and fillHalf stays null, so this scheme
                // neither adds to schemeCount nor triggers the "+n" count.
                parameters.localVerticalIndexInWeek?.let { index ->
                    val left = x + if (threshold.localIndexInRange == 0) dp4 / 2f else 0f
                    val right =
                        (x + mItemWidth) - if (threshold.localIndexInRange == threshold.localTotalDay - 1) dp4 / 2f else 0f
                    // Each slot steps down by gap + eventHeight. With gap 4 and height 18, slot 2
                    // starts 44 px below the base top.
                    val top = top + index * (gap + eventHeight)
                    val bottom = top + eventHeight
                    // A bar that would pass the cell's bottom edge is not drawn; fillHalf marks
                    // the overflow so the "+n" count is shown instead.
                    if (bottom > y + mItemHeight) {
                        fillHalf = true
                    } else {
                        // End days use a corner radius of half the bar height for a rounded cap,
                        // and middle days use 0 for square edges.
                        canvas.drawRoundRect(
                            left,
                            top,
                            right,
                            bottom,
                            if (threshold.localIndexInRange == 0 || threshold.localIndexInRange == threshold.localTotalDay - 1) (bottom - top) / 2 else 0f,
                            if (threshold.localIndexInRange == 0 || threshold.localIndexInRange == threshold.localTotalDay - 1) (bottom - top) / 2 else 0f,
                            mSchemePaint
                        )
                        // For a range longer than one day, the inner side of each rounded cap is
                        // squared off with a dp4-wide rectangle so it meets the next day's bar.
                        if (!(threshold.localIndexInRange == 0 && threshold.localTotalDay == 1)) {
                            if (threshold.localIndexInRange == 0) {
                                canvas.drawRect(
                                    (x + mItemWidth) - dp4,
                                    top,
                                    x + mItemWidth,
                                    bottom,
                                    mSchemePaint
                                )
                            } else if (threshold.localIndexInRange == threshold.localTotalDay - 1) {
                                canvas.drawRect(x, top, x + dp4, bottom, mSchemePaint)
                            }
                        }

                        // Day counts are drawn only in show mode 0, on a range's second or later
                        // day, and only in the grid's first or last cell.
                        if (threshold.localIndexInRange > 0) {
                            val mode = mDelegate.monthViewShowMode
                            if (mode == 0) {
                                var start = 0f
                                var end = 0f
                                // Light bar colours get a positive adjustColor factor and dark
                                // ones a negative factor.
                                if (ColorUtils.calculateLuminance(mSchemePaint.color) > 0.5) {
                                    overflowPaint.color =
                                        adjustColor(
                                            mSchemePaint.color,
                                            0.4f
                                        )
                                } else {
                                    overflowPaint.color =
                                        adjustColor(
                                            mSchemePaint.color,
                                            -0.4f
                                        )
                                }
                                if (indexOf == 0) {
                                    //天数文案 计算天数
                                    val fate = calendar.timeInMillis
                                    // Days since growthStartime use whole-day integer division, so
                                    // 3.5 days shows as 3. A null growthStartime throws here.
                                    val str =
                                        "\uEC6B${(fate - simple_yyyyMMdd.parse(parameters.growthStartime!!)!!.time) / 1000 / 86400}"
                                    overflowPaint.textAlign = Paint.Align.LEFT
                                    overflowPaint.getTextBounds(str, 0, str.length, textRect)
                                    canvas.drawText(
                                        str,
                                        left,
                                        bottom - (eventHeight - textRect.height()) / 2f - gap / 2,
                                        overflowPaint
                                    )
                                    // The label width is kept as start and saved in
                                    // localLeftRightPair, so the range name can be indented past
                                    // it.
                                    start = overflowPaint.measureText(str)
                                }
                                if (indexOf == mItems.size - 1) {
                                    val fate = parameters.growthEndtime!!
                                    // Days left count the current day as well: an end date two
                                    // days after this cell gives 3.
                                    val str =
                                        "${((simple_yyyyMMdd.parse(fate)!!.time - calendar.timeInMillis) / 1000 / 86400) + 1}\uEC6C"
                                    overflowPaint.textAlign = Paint.Align.RIGHT
                                    overflowPaint.getTextBounds(str, 0, str.length, textRect)
                                    canvas.drawText(
                                        str,
                                        right,
                                        bottom - (eventHeight - textRect.height()) / 2f - gap / 2,
                                        overflowPaint
                                    )
                                    end = overflowPaint.measureText(str)
                                }
                                // The pair is written only on this path; other thresholds keep
                                // whatever pair they held before.
                                threshold.localLeftRightPair = Pair(start, end)
                            }
                        }
                        //在一周最后一天或事件最后一天绘制事件名称
                        if (mDelegate.monthViewShowMode == 0 && (lastDayInWeek || (threshold.localIndexInRange == threshold.localTotalDay - 1))) {
                            // Names use a stronger factor of 0.8 than the day counts so the text
                            // stands apart from the bar.
                            if (ColorUtils.calculateLuminance(mSchemePaint.color) > 0.5) {
                                schemeTextPaint.color =
                                    adjustColor(mSchemePaint.color, 0.8f)
                            } else {
                                schemeTextPaint.color =
                                    adjustColor(mSchemePaint.color, -0.8f)
                            }
                            // Walks back from this cell to find where the name should start,
                            // returning how many cells it spans. A match at index 0 spans indexOf
                            // + 1 cells. A match that begins the range or sits in the first column
                            // spans indexOf - it + 1. Other matches continue the walk, and 0 means
                            // none was found. For example, at cell 10 with the range starting at
                            // cell 8, the span is 3.
                            var earliestIndexInCurrentWeek = with(indexOf) {
                                for (it in this downTo 0) {
                                    val lastParameter =
                                        mItems[it].schemes?.find {
                                            (it.obj as GrowThreshold).localParameters.id == parameters.id
                                        }
                                    if (lastParameter != null) {
                                        return@with if (it == 0) {
                                            indexOf + 1
                                        } else {
                                            if ((lastParameter.obj as GrowThreshold).localIndexInRange == 0) {
                                                indexOf - it + 1
                                            } else if (mItems[it].week == weekStartWith - 1) {
                                                indexOf - it + 1
                                            } else {
                                                continue
                                            }
                                        }
                                    }
                                }
                                return@with 0
                            }
                            //本周内该事件起始的那一天
                            val fate = mItems[indexOf - (earliestIndexInCurrentWeek - 1)]
                            val fateParam = fate.schemes.find {
                                (it.obj as GrowThreshold).localParameters.id == parameters.id
                            }?.obj
                            //获取同一事件
                            val parameter: GrowThreshold? = if (fateParam is GrowThreshold) {
                                fateParam
                            } else null
                            //获取当前item 多天活动实体
                            val purgatoryParam = scheme.obj as GrowThreshold
                            val name =
                                if (parameter == null) "" else parameter.name ?: ""
                            schemeTextPaint.getTextBounds(name, 0, name.length, textRect)
                            val indentation = if (parameter == null) 0f else {
                                parameter.localLeftRightPair?.first ?: 0f
                            }
                            // Extra dp5 space is added in the grid's first cell, or when the range
                            // itself begins at the start cell and the span is not a full week.
                            val spaceLeft = if (indexOf == 0
                                || (parameter != null && (parameter.localIndexInRange == 0 && earliestIndexInCurrentWeek != 7))
                            ) dp5 else 0f//当有些事件是独立发生的==从当前天开始，而不是延续的
                            val padding = indentation + spaceLeft
                            // Room is reserved at the right end for any day count this cell drew.
                            val rightSpace = purgatoryParam.localLeftRightPair?.second ?: 0f
                            // isBoring returns metrics only for simple single-line text; such text
                            // is laid out with END ellipsizing at the span width minus padding and
                            // right space. With a width of 700 and a span of 3, that is 300 px
                            // minus the padding.
                            BoringLayout.isBoring(
                                name,
                                schemeTextPaint
                            ).let { metrics ->
                                if (metrics != null) {
                                    BoringLayout.make(
                                        name,
                                        schemeTextPaint,
                                        (width / 7 * earliestIndexInCurrentWeek - padding - rightSpace).toInt(),
                                        Layout.Alignment.ALIGN_NORMAL,
                                        1f,
                                        0f,
                                        metrics,
                                        false,
                                        TextUtils.TruncateAt.END,
                                        (width / 7 * earliestIndexInCurrentWeek - padding - rightSpace).toInt()
                                    )
                                        .let {
                                            canvas.save()
                                            // Horizontal start: on the last column it is (7 -
                                            // span) columns plus gap; on a first-column start cell
                                            // it is only gap. Otherwise it is fate's column from
                                            // the when, which maps week to column by
                                            // weekStartWith, e.g. weekStartWith 2 and week 3 give
                                            // column 2. padding is then added to each.
                                            canvas.translate(
                                                (if (lastDayInWeek) {
                                                    (width / 7 * (7 - earliestIndexInCurrentWeek)).toFloat() + gap
                                                } else if (fate.week == weekStartWith - 1) gap else width / 7
                                                * when (weekStartWith) {
                                                    1 -> fate.week
                                                    2 -> if (fate.week == 0) 6 else fate.week - 1
                                                    else -> {
                                                        if (fate.week == 6) 0 else fate.week + 1
                                                    }
                                                } + gap) + padding,
                                                top + (eventHeight - textRect.height()) / 2f - gap / 2
                                            )
                                            it.draw(canvas)
                                            // Undoes the translate so later drawing in this view
                                            // uses the original origin.
                                            canvas.restore()
                                        }
                                } else {
                                    // Text that is not boring is drawn directly, with no width
                                    // limit or ellipsis.
                                    canvas.drawText(
                                        name,
                                        width / 7 * earliestIndexInCurrentWeek + indentation + gap + padding,
                                        bottom - (eventHeight - textRect.height()) / 2f - gap / 2,
                                        schemeTextPaint
                                    )
                                }
                            }
                        }
                        // A drawn bar clears any overflow flag and counts toward schemeCount.
                        fillHalf = false
                        schemeCount++
                    }
                }
                if (lastDayInWeek && index != size - 1) {
                    fillHalf == true
                }
                // On overflow, n is all schemes minus those drawn, e.g. 5 schemes with 2 drawn
                // gives "+3". The loop then stops, so later schemes get neither a slot nor a bar.
                if (fillHalf == true) {
                    //超过事件个数限制 显示后面的事件个数
                    schemeCount = size - schemeCount
                    if (schemeCount > 0) {
                        val text = "+$schemeCount"
                        //获取单个文字的高度
                        val rect = mCurMonthTextPaint.fontMetrics
                        // 字体基线纵坐标
                        val baselineY = rect.descent + (rect.bottom - rect.top) / 2

                        val curMonthTextColor = mCurMonthLunarTextPaint.color;
                        // The shared lunar paint is turned green only for the count and reset
                        // afterwards, so other cells keep their hint colour.
                        mCurMonthLunarTextPaint.color = greenV5
                        mCurMonthLunarTextPaint.getTextBounds(
                            text,
                            0,
                            text.length,
                            textRect
                        )
                        // The count is right-aligned dp4/4 inside the cell edge, using its
                        // measured bounds.
                        val endX =
                            x + mItemWidth - textRect.width() -
                                    dp4 / 4f
                        canvas.drawText(
                            text,
                            endX,
                            y + baselineY,
                            mCurMonthLunarTextPaint
                        )
                        mCurMonthLunarTextPaint.color = curMonthTextColor
                    }
                    break
                }
            }
        }
    }


    /**
     * Paint priority: current day, then selected, then a weekend in the current month in grey,
     * then the current month, then other months.
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        y: Float,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        //获取单个文字的高度
        val rect = mCurMonthTextPaint.fontMetrics
        // 字体基线纵坐标
        val baselineY = rect.descent + (rect.bottom - rect.top) / 2

        // Both colours are saved because the weekend branch overwrites mCurMonthTextPaint's
        // colour; they are restored at the end so later cells are unaffected.
        val curMonthTextColor = mCurMonthTextPaint.color;
        val curMonthLunarTextColor = mCurMonthLunarTextPaint.color;
        var childPaint: Paint

        val cx = x
        // The current date shows a fixed single-character label instead of its number.
        val dayStr = if (calendar.isCurrentDay) "今" else calendar.day.toString()


        // The day label is placed at x + dp4/2 plus half its width. The hint then starts after the
        // full day width at x + dp4 + 2 * width plus half its own width, so the two sit side by
        // side.
        val width = mCurMonthTextPaint.measureText(dayStr) / 2
        canvas.drawText(
            dayStr,
            cx + dp4 / 2f + width,
            y + baselineY + dp4,
            if (calendar.isCurrentDay) {
                childPaint = mCurDayTextPaint
                childPaint
            } else if (isSelected) {
                childPaint = mSelectTextPaint
                childPaint
            } else if (calendar.isWeekend && calendar.isCurrentMonth) {
                childPaint = mCurMonthTextPaint
                childPaint.color = carbonGrey500//灰色
                childPaint
            } else if (calendar.isCurrentMonth) {
                childPaint = mCurMonthTextPaint
                childPaint
            } else {
                mOtherMonthTextPaint
            }
        )

        // A traditional festival name, when present, replaces the lunar date.
        val hint =
            if (calendar.traditionFestival.isNullOrEmpty()) calendar.lunar else calendar.traditionFestival

        val width2 = mCurMonthLunarTextPaint.measureText(hint) / 2
        canvas.drawText(
            hint,
            cx + dp4 + 2 * width + width2,
            y + baselineY + dp4,
            if (calendar.isCurrentDay) {
                mCurDayLunarTextPaint
            } else if (isSelected) {
                mSelectedLunarTextPaint
            } else if (calendar.isCurrentMonth) {
                mCurMonthLunarTextPaint
            } else {
                mOtherMonthLunarTextPaint
            }
        )
        mCurMonthTextPaint.color = curMonthTextColor;
        mCurMonthLunarTextPaint.color = curMonthLunarTextColor;
    }

    //选中样式在onDrawCalendar中绘制
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Float,
        y: Float,
        hasScheme: Boolean
    ): Boolean {
        // Draws nothing; the outline comes from onDrawCalendar using mCurrentItem.
        return true
    }

    override fun onChangeItemTo(from: Int, to: Int) {
    }


}
