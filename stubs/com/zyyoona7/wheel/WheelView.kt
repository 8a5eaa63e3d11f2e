// Stand-in for WheelView (com.zyyoona7.wheel, not served): a vertical wheel of text items; dragging turns it, it
// stops on the nearest item and reports the selected position.
package com.zyyoona7.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.formatter.TextFormatter
import com.zyyoona7.wheel.listener.OnItemPositionChangedListener
import com.zyyoona7.wheel.listener.OnItemSelectedListener
import kotlin.math.roundToInt

open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val adapter = ArrayWheelAdapter<Any?>()
    private var listener: OnItemSelectedListener? = null
    private var tapticEffect = false
    private var positionChangedListener: OnItemPositionChangedListener? = null
    private var centerPosition = 0

    /** Volume of the click played while turning (0..1); the platform click has no volume of its own. */
    var soundVolume: Float = 0f

    /** Plays the view's click sound each time another item passes the centre. */
    var isSoundEffect: Boolean = false
    private val visibleItems = 5
    private val itemHeight = 40 * resources.displayMetrics.density
    private var scrollOffset = 0f
    private var lastY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 16 * resources.displayMetrics.scaledDensity
    }

    var selectedPosition: Int = 0
        private set

    val itemCount: Int get() = adapter.getItemCount()

    /** The item at [position], or null outside the data. */
    fun getItem(position: Int): Any? = adapter.getItem(position)

    fun setTapticEffect(enable: Boolean = true) {
        tapticEffect = enable
    }

    fun setTextFormatter(formatter: TextFormatter) {
        adapter.textFormatter = formatter
        invalidate()
    }

    fun setData(data: List<*>) {
        adapter.data = data
        selectedPosition = selectedPosition.coerceIn(0, (data.size - 1).coerceAtLeast(0))
        scrollOffset = selectedPosition * itemHeight
        invalidate()
    }

    /**
     * isSmoothScroll is ignored in this stub, so the wheel always jumps straight to the position;
     * the library can scroll there smoothly.
     */
    fun setSelectedPosition(position: Int, isSmoothScroll: Boolean = false) {
        if (itemCount == 0) return
        selectedPosition = position.coerceIn(0, itemCount - 1)
        centerPosition = selectedPosition
        scrollOffset = selectedPosition * itemHeight
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setOnItemPositionChangedListener(listener: OnItemPositionChangedListener?) {
        positionChangedListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight * visibleItems).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val textOffset = (paint.descent() + paint.ascent()) / 2
        for (i in 0 until itemCount) {
            val y = centerY + i * itemHeight - scrollOffset
            if (y < -itemHeight || y > height + itemHeight) continue
            val distance = kotlin.math.abs(y - centerY) / (itemHeight * visibleItems / 2)
            paint.color = if (i == selectedPosition) Color.BLACK else Color.GRAY
            paint.alpha = (255 * (1f - distance.coerceIn(0f, 0.8f))).toInt()
            canvas.drawText(adapter.getItemText(i), width / 2f, y - textOffset, paint)
        }
        paint.alpha = 255
        paint.color = Color.LTGRAY
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (itemCount == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                scrollOffset = (scrollOffset - (event.y - lastY)).coerceIn(0f, (itemCount - 1) * itemHeight)
                lastY = event.y
                val center = (scrollOffset / itemHeight).roundToInt().coerceIn(0, itemCount - 1)
                if (center != centerPosition) {
                    val old = centerPosition
                    centerPosition = center
                    // Here soundVolume only switches the click on or off; the library plays its
                    // own sound at that volume.
                    if (isSoundEffect && soundVolume > 0f) playSoundEffect(SoundEffectConstants.CLICK)
                    positionChangedListener?.onItemChanged(this, old, center)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val position = (scrollOffset / itemHeight).roundToInt().coerceIn(0, itemCount - 1)
                val changed = position != selectedPosition
                setSelectedPosition(position)
                if (changed) {
                    if (tapticEffect) performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    listener?.onItemSelected(this, adapter, position)
                }
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }
}
