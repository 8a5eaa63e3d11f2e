// Stand-in for BRV, the RecyclerView helper library (com.drake.brv, not served): a divider decoration with a
// width (px or dp), a color, start/end margins, and dividers at the outer edges when includeVisible is set.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    var includeVisible = false
    var startVisible = false
    var endVisible = false
    private var size = 1
    private val paint = Paint().apply { color = Color.TRANSPARENT }
    private var enabled: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null

    /** Only rows whose holder answers true get a divider. */
    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        enabled = block
    }

    private fun isEnabled(parent: RecyclerView, view: View): Boolean {
        val block = enabled ?: return true
        val holder = parent.getChildViewHolder(view) as? BindingAdapter.BindingViewHolder ?: return true
        return holder.block()
    }

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    private var marginStart = 0
    private var marginEnd = 0

    /** Insets each divider from the row's start and end edges (px, or dp when dp is set). */
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        val scale = if (dp) context.resources.displayMetrics.density else 1f
        marginStart = (start * scale + 0.5f).toInt()
        marginEnd = (end * scale + 0.5f).toInt()
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    private fun spanCount(parent: RecyclerView): Int = when (val lm = parent.layoutManager) {
        is GridLayoutManager -> lm.spanCount
        is StaggeredGridLayoutManager -> lm.spanCount
        else -> 1
    }

    private fun vertical(parent: RecyclerView): Boolean = when (val lm = parent.layoutManager) {
        is LinearLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        is StaggeredGridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        else -> true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || !isEnabled(parent, view)) return
        val count = parent.adapter?.itemCount ?: 0
        val spans = spanCount(parent)
        if (spans > 1 || orientation == DividerOrientation.GRID) {
            val span = when (val lp = view.layoutParams) {
                is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
                is GridLayoutManager.LayoutParams -> lp.spanIndex
                else -> position % spans
            }
            val edge = if (includeVisible) size else 0
            outRect.left = if (span == 0) edge else size / 2
            outRect.right = if (span == spans - 1) edge else size - size / 2
            outRect.top = if (position < spans) (if (includeVisible || startVisible) size else 0) else size
            outRect.bottom = if (position >= count - spans && (includeVisible || endVisible)) size else 0
            return
        }
        // Outside the grid branch the orientation field is ignored here and the layout manager's
        // direction decides, unlike BRV, where orientation picks the divider direction.
        val first = position == 0
        val last = position == count - 1
        val before = if (first) (if (includeVisible || startVisible) size else 0) else 0
        val after = if (last) (if (includeVisible || endVisible) size else 0) else size
        if (vertical(parent)) {
            outRect.set(if (includeVisible) size else 0, before, if (includeVisible) size else 0, after)
        } else {
            outRect.set(before, if (includeVisible) size else 0, after, if (includeVisible) size else 0)
        }
    }

    /**
     * Only the line after each row is painted here, so includeVisible edges and grid columns stay
     * blank; BRV draws those too.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == Color.TRANSPARENT) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!isEnabled(parent, child)) continue
            if (vertical(parent)) {
                canvas.drawRect((child.left + marginStart).toFloat(), child.bottom.toFloat(), (child.right - marginEnd).toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                canvas.drawRect(child.right.toFloat(), (child.top + marginStart).toFloat(), (child.right + size).toFloat(), (child.bottom - marginEnd).toFloat(), paint)
            }
        }
    }
}
