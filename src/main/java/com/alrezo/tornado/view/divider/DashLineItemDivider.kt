package com.alrezo.tornado.view.divider

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a 1px grey dashed line under every row of a vertical list except the last.
 */
class DashLineItemDivider : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#DDDDDD")
        strokeWidth = 1f
        // 8px dashes with 6px gaps.
        pathEffect = DashPathEffect(floatArrayOf(8f, 6f), 0f)
    }
    private val path = Path()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every row, the last too, gets 1px of room below it.
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        // Skips the last attached child, which is the last visible row, not necessarily the
        // adapter's last.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            // Half a pixel down centres the 1px stroke in the gap under the row.
            val y = child.bottom + 0.5f
            path.reset()
            path.moveTo(left, y)
            path.lineTo(right, y)
            c.drawPath(path, paint)
        }
    }
}
